/*
 * Extends RecyclerView with a vertical linear list setup and an optional empty-state view whose
 * visibility is kept opposite to the list's. The empty view comes from an XML resource id, which
 * is looked up in the parent once the view is attached, or from setEmptyView. setAdapter moves one
 * shared observer onto each new adapter, so change, insert and remove notifications re-run the
 * visibility check.
 */
package com.welratec.report.overview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welratec.report.R

class BaseRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * 0 means no empty view was named in XML, so onAttachedToWindow skips the lookup.
     */
    private var emptyViewId = 0
    private var emptyView: ViewGroup? = null

    /**
     * Only full changes, inserts and removals are handled; moves and in-place range updates leave
     * visibility as it is.
     */
    internal val observer: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            updateEmptyViewVisibility()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateEmptyViewVisibility()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateEmptyViewVisibility()
        }
    }

    /**
     * Does nothing until an empty view exists; a null adapter counts as empty.
     */
    private fun updateEmptyViewVisibility() {
        if (emptyView != null) {
            if (adapter == null || adapter!!.itemCount == 0) {
                emptyView?.visibility = VISIBLE
            } else {
                emptyView?.visibility = GONE
            }
            // Mirrors the check above, so itemCount 0 shows the empty view and hides the list,
            // while itemCount 3 does the reverse.
            if (adapter == null || adapter!!.itemCount == 0) {
                visibility = GONE
            } else {
                visibility = VISIBLE
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            overScrollMode = OVER_SCROLL_NEVER

            return
        }
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.v, 0, 0)
        try {
            emptyViewId = a.getResourceId(R.styleable.v_w, 0)
        } finally {
            a.recycle()
        }
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Searches only inside the direct parent's hierarchy.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (emptyViewId != 0) {
            emptyView = (parent as ViewGroup).findViewById(emptyViewId)
        }
    }

    /**
     * Unregistering after super.setAdapter keeps the observer on the current adapter alone;
     * visibility is not rechecked here, only on the next notification or setEmptyView.
     */
    public override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = getAdapter()
        super.setAdapter(adapter)

        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer)
        }
        adapter?.registerAdapterDataObserver(observer)
    }

    /**
     * If emptyViewId is non-zero, a later attach replaces this view with the one looked up by that
     * id.
     */
    fun setEmptyView(view: ViewGroup) {
        emptyView = view
        updateEmptyViewVisibility()
    }

    /**
     * Kept after the field initializers: Kotlin runs them in declaration order, so moving this
     * block higher would let emptyViewId = 0 overwrite the value read from XML.
     */
    init {
        readAttributes(attrs)
    }
}
