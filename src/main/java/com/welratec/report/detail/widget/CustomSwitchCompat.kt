package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.welratec.report.utils.RenameLabelUtility

open class CustomSwitchCompat(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    /**
     * Switch labels pass through the same translation; null becomes "null".
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(RenameLabelUtility.renameLabel(text.toString()), type)
    }
}
