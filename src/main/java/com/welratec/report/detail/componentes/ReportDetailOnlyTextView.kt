/*
 * Declares a LinearLayout subclass whose only member reads the divider thickness as whole pixels.
 */
package com.welratec.report.detail.componentes

import android.widget.LinearLayout
import com.welratec.report.R

class ReportDetailOnlyTextView protected constructor() : LinearLayout(null) {
    private fun getPixelValueFromDp(): Int {
        return resources.getDimension(R.dimen.divider_size).toInt()
    }
}
