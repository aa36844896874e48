/*
 * Passes every horizontal scroll position change on to at most one listener, along with the view
 * itself as the source, so a single listener can serve several views.
 */
package com.welratec.report.overview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.welratec.report.overview.interfaces.ScrollChangeListener

/**
 * HorizontalScrollView that reports each scroll change to its ScrollChangeListener.
 */
class ObservableScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private var scrollChangeListener: ScrollChangeListener? = null

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setScrollChangeListener(scrollChangeListener: ScrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // super runs first, so the view finishes its own scroll handling before the listener sees
        // the new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
