/*
 * Bottom sheet that shows a label title and its tooltip text, with a button that hides it.
 */
package com.welratec.report.detail.widget

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.databinding.LayTooltipBottomSheetBinding

class TooltipBottomSheetDialog(mContext: Context, labelText: String, labelTooltipText: String) : BottomSheetDialog(mContext) {

    private var binding: LayTooltipBottomSheetBinding = LayTooltipBottomSheetBinding.inflate(layoutInflater);

    init {

        setContentView(binding.root)

        binding.title.text = labelText

        binding.message.text = labelTooltipText
        binding.button.setOnClickListener {
            this.hide()
        }

        // Posting waits until the content is laid out, so its measured height can become the peek
        // height and the whole content shows in the collapsed state.
        binding.root.post {
            behavior.peekHeight = binding.root.height;
        }
    }

}
