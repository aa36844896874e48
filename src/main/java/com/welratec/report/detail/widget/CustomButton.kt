package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.welratec.report.utils.RenameLabelUtility

open class CustomButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    /**
     * Every text assignment, including from XML, is translated. A null text reaches translateLabel
     * as "null" and spans are lost.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(RenameLabelUtility.renameLabel(text.toString()), type)
    }
}
