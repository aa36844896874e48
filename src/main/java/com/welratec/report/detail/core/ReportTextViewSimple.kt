/*
 * Plain text view with an optional red asterisk after its label and an optional end icon that
 * follows the layout direction. The asterisk is written into the current text, so it must be set
 * after the label. The icon flag is stored so that applyStyle can apply it again. applyStyle also
 * sets a pixel text size, start alignment, equal side padding and a two-line ellipsized limit.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welratec.report.R

class ReportTextViewSimple(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var asteriskMark: Boolean = false

    private fun appendAsterisk() {
        // For the text "Name", the builder becomes "Name *" with beforeLength 5 and afterLength 6,
        // so only the asterisk is red.
        val ssb = SpannableStringBuilder()
        try {
            ssb.append(text);
            ssb.append(" ")
            val beforeLength = ssb.length;
            ssb.append("*");
            val afterLength = ssb.length;
            ssb.setSpan(ForegroundColorSpan(Color.RED), beforeLength, afterLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = ssb
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun dimenToPx(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    private var endDrawable: Boolean = false

    private fun setTextViewEndDrawable(isEndDrawable: Boolean) {
        if (isEndDrawable) {
            // The left and right slots are absolute, so right-to-left layouts get a separate
            // drawable in the left slot.
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c, 0)
            else
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPx(R.dimen.e).toFloat())
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        dimenToPx(R.dimen.d).let {
            setPadding(it, 0, it, 0)
        }
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextViewEndDrawable(endDrawable)
    }

    fun setAsteriskMark(asteriskMark: Boolean) {
        this.asteriskMark = asteriskMark
        if (asteriskMark)
            appendAsterisk()
        else
            text = text.toString().replace("*", "")
    }

    fun setEndDrawable(endDrawable: Boolean) {
        this.endDrawable = endDrawable
        setTextViewEndDrawable(endDrawable)
    }
}
