/*
 * Callback handed a view plus its current and previous l and t offsets.
 */
package com.welratec.report.overview.interfaces

import android.view.View

interface ScrollChangeListener {
    fun onScrollChanged(scrollView: View, l: Int, t: Int, oldl: Int, oldt: Int)
}
