package com.welratec.report.detail.widget

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.welratec.report.utils.RenameLabelUtility

open class CustomRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {
    /**
     * Every plain text assignment is translated; null and styled text pass through unchanged.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(if (text == null || text is Spanned) text else RenameLabelUtility.renameLabel(text.toString()), type)
    }
}
