package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.welratec.report.utils.RenameLabelUtility

open class CustomRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {
    /**
     * Every text assignment is translated. A null text becomes "null" and any spans are dropped by
     * toString.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(RenameLabelUtility.renameLabel(text.toString()), type)
    }
}
