/*
 * Binds the searchable list dialog. inflate creates the layout under a RelativeLayout root, and
 * bind finds the BaseRecyclerView and the SearchView, throwing if either is missing.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.BaseRecyclerView;
import welratec.startupvts.R;

public final class SearchableListDialogBinding implements ViewBinding {
    /**
     * The inflated root, cast to RelativeLayout only after both children have been found.
     */
    private final RelativeLayout rootView;

    public final BaseRecyclerView recyclerView;
    public final SearchView searchView;

    private SearchableListDialogBinding(
            RelativeLayout rootView,
            BaseRecyclerView recyclerView,
            SearchView searchView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent
     * until the caller adds it somewhere.
     */
    public static SearchableListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchableListDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here. The attach step below uses addView so bind receives the
        // layout root, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.searchable_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up rvSpinner, then search, and id holds the id of the lookup in progress. If rvSpinner
     * is missing, the message names rvSpinner and search is never checked.
     */
    public static SearchableListDialogBinding bind(View rootView) {
        int id = R.id.rvSpinner;
        BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.search;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView != null) {
                return new SearchableListDialogBinding(
                        (RelativeLayout) rootView,
                        recyclerView,
                        searchView
                );
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
