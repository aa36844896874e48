package com.welratec.report.detail.widget

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.welratec.report.utils.RenameLabelUtility

open class CustomSwitchCompat protected constructor() : SwitchCompat(null) {
    /**
     * Switch labels pass through the same translation; null becomes "null".
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(RenameLabelUtility.translateLabel(text.toString()), type)
    }
}
