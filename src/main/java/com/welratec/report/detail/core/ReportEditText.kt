/*
 * Text input that rejects forbidden characters and caps text length through two input filters.
 * Both the length setter and applyStyle rebuild the filter array, with the character filter ahead
 * of the length cap. applyStyle also sets the text size in pixels, pads left and right equally and
 * removes the background.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.welratec.report.R
import com.welratec.report.detail.extra.BaseReportConstants

class ReportEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Kept so that a new warning cancels the one still on screen instead of queuing behind it.
     */
    private var toast: Toast? = null
    /**
     * Setting this before or after applyStyle replaces the whole filter array, so the character
     * filter is rebuilt alongside the new cap rather than lost.
     */
    var length: Int = 100
        set(value) {
            field = value
            filters = arrayOf(charFilter, InputFilter.LengthFilter(value))
        }

    private fun dimenToPx(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    // Rejects input containing a forbidden character and shows the list of forbidden characters
    private fun filterChars(context: Context, source: CharSequence, sourceStart: Int, sourceEnd: Int, dest: Spanned?, destStart: Int, destEnd: Int): CharSequence? {
        for (i in sourceStart until sourceEnd) {
            if (String(BaseReportConstants.forbiddenChars).contains(source[i].toString())) {
                toast?.cancel()
                toast = Toast.makeText(context, context.getString(R.string.a) + ' ' + BaseReportConstants.forbiddenChars.joinToString(separator = " "), Toast.LENGTH_LONG)
                toast?.show()
                // Keeps the inserted text up to, but not including, the forbidden character.
                return source.subSequence(sourceStart, i)
            }
        }
        // Returning null tells the framework to accept the inserted text unchanged.
        return null
    }

    private val charFilter = InputFilter { source, sourceStart, sourceEnd, dest, destStart, destEnd ->
        return@InputFilter filterChars(context, source, sourceStart, sourceEnd, dest, destStart, destEnd)
    }

    fun setEditTextLines(editTextLines: Int) {
        setLines(editTextLines)
    }

    fun applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPx(R.dimen.e).toFloat())
        dimenToPx(R.dimen.d).let {
            setPadding(it, 0, it, 0)
        }
        filters = arrayOf(charFilter, InputFilter.LengthFilter(length))
        background = null
    }
}
