/*
 * Adds an optional empty view to a RecyclerView: the empty view is shown and the list hidden when
 * there is no adapter or it has zero items, and the reverse otherwise. The empty view comes either
 * from an XML id resolved against the parent on attach, or from setEmptyView. An observer
 * registered on the current adapter calls updateVisibility when its data changes.
 */
package welratec.flion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import welratec.flion.R;

public class BaseRecyclerView extends RecyclerView {

    private int emptyViewId;
    private ViewGroup emptyView;
    private int state = 0;

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    /**
     * Static bridge the anonymous observer uses to reach the private updateVisibility.
     */
    static void onAdapterChanged(BaseRecyclerView baseRecyclerView) {
        baseRecyclerView.updateVisibility();
    }

    /**
     * Does nothing until an empty view is known, then toggles the empty view and this list in
     * opposite directions. For example, 0 items shows the empty view and sets the list GONE, while
     * 3 items does the reverse.
     */
    private void updateVisibility() {
        if (emptyView != null) {
            if (getAdapter() == null || getAdapter().getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            if (getAdapter() == null || getAdapter().getItemCount() == 0) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }
    }

    private void applyAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the BaseRecyclerView styleable is read as the empty view's id, with 0
            // meaning none.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BaseRecyclerView, 0, 0);
            try {
                emptyViewId = typedArray.getResourceId(0, 0);
            } finally {
                // Recycled in finally so the TypedArray is returned even if the read throws.
                typedArray.recycle();
            }
        }
        setLayoutManager(new LinearLayoutManager(getContext()));
        setHasFixedSize(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (emptyViewId != 0) {
            // The lookup waits for attach because getParent is set only then. It searches the
            // direct parent's subtree, so the empty view must live under that parent.
            emptyView = ((ViewGroup) getParent()).findViewById(emptyViewId);
            updateVisibility();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is captured before super replaces it, so its observer can be detached
        // and its later changes no longer toggle this view.
        Adapter oldAdapter = getAdapter();
        super.setAdapter(adapter);
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Re-evaluates at once for the new adapter's current count.
        updateVisibility();
    }

    // Refreshes the empty view whenever the adapter's data changes
    final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterChanged(BaseRecyclerView.this);
        }

        // Inserts and removes are the range events that can move the count across zero; range
        // changes and moves are not overridden.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            onAdapterChanged(BaseRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            onAdapterChanged(BaseRecyclerView.this);
        }
    };

    /**
     * If an id attribute was set, onAttachedToWindow replaces this view again with the one found
     * by id.
     */
    public void setEmptyView(ViewGroup emptyView) {
        this.emptyView = emptyView;
        updateVisibility();
    }

    public void setState(int state) {
        this.state = state;
        updateVisibility();
    }
}
