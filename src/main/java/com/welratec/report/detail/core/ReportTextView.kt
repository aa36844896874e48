/*
 * Styles a translated text view: applyStyle sets a pixel text size, equal left and right padding,
 * a two-line limit ending in an ellipsis, and the end icon. setEndDrawable records the icon choice
 * so that a later applyStyle restores it.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.welratec.report.R
import com.welratec.report.detail.widget.CustomTextView

class ReportTextView(context: Context, attrs: AttributeSet?) : CustomTextView(context, attrs) {

    private fun dimenToPx(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    private var endDrawable: Boolean = false

    private fun setTextViewEndDrawable(isEndDrawable: Boolean) {
        if (isEndDrawable) {
            // The icon goes in the right slot whatever the layout direction.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPx(R.dimen.e).toFloat())
        dimenToPx(R.dimen.d).let {
            setPadding(it, 0, it, 0)
        }
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextViewEndDrawable(endDrawable)
    }

    fun setEndDrawable(endDrawable: Boolean) {
        this.endDrawable = endDrawable
        setTextViewEndDrawable(endDrawable)
    }
}
