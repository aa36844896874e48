/*
 * Text view that translates plain labels and, when marked, appends a red asterisk. setText
 * translates first and adds the mark after, so styled text skips translation but still gets the
 * asterisk. setAsteriskMark only stores the flag, so it affects the next setText and not the text
 * already shown.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welratec.report.utils.RenameLabelUtility

open class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var asteriskMark: Boolean = false

    /**
     * The mark is added after translation, so renameLabel never sees the asterisk.
     */
    private fun applyAsteriskMark(text: CharSequence?): CharSequence? {
        if (text == null || !asteriskMark)
            return text
        var finalText: CharSequence = text
        try {
            // For "Name" this gives "Name *", and the span covers index 5 to 6, which is the
            // asterisk alone.
            val builder = SpannableString(TextUtils.concat(text, " *"))
            builder.setSpan(ForegroundColorSpan(Color.RED), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalText = builder
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalText
    }

    fun setAsteriskMark(asteriskMark: Boolean) {
        this.asteriskMark = asteriskMark
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(applyAsteriskMark(if (text == null || text is Spanned) text else RenameLabelUtility.renameLabel(text.toString())), type)
    }
}
