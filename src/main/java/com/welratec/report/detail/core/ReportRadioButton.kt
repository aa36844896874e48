/*
 * Styles a radio button whose label is translated by its parent class: applyStyle sets the button
 * drawable, a left-only padding and a pixel text size read from dimension resources.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.welratec.report.R
import com.welratec.report.detail.widget.CustomRadioButton

class ReportRadioButton(context: Context, attrs: AttributeSet?) : CustomRadioButton(context, attrs) {

    private fun dimenToPx(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    fun applyStyle() {
        setButtonDrawable(R.drawable.a)
        setPadding(dimenToPx(R.dimen.d), 0, 0, 0)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPx(R.dimen.e).toFloat())
    }
}
