/*
 * Binds the multi-selection dialog layout. Both inflate overloads build
 * R.layout.lay_dialog_multi_selection and pass the root to bind. bind finds an app bar, a recycler
 * view, a search view and a plain view, and wraps the toolbar child in a ToolbarBackBinding. The
 * result is a binding whose fields are all set; otherwise bind throws a NullPointerException
 * naming the first absent ID.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.widget.BaseRecyclerView;
import welratec.flion.widget.MySearchViewWhite;
import welratec.startupvts.R;

/**
 * Same shape as the add-data dialog without the add button; BaseRecyclerView here comes from the
 * welratec.flion.widget package, not the report one.
 */
public final class LayDialogMultiSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout5;

    public final BaseRecyclerView rvData;

    public final MySearchViewWhite searchDataDialog;

    /**
     * Holds a nested binding made from the R.id.toolbar view, so callers use the toolbar's own
     * fields rather than the raw view.
     */
    public final ToolbarBackBinding toolbar;

    public final View view9;

    private LayDialogMultiSelectionBinding(
            ConstraintLayout rootView,
            AppBarLayout appBarLayout5,
            BaseRecyclerView rvData,
            MySearchViewWhite searchDataDialog,
            ToolbarBackBinding toolbar,
            View view9
    ) {
        this.rootView = rootView;
        this.appBarLayout5 = appBarLayout5;
        this.rvData = rvData;
        this.searchDataDialog = searchDataDialog;
        this.toolbar = toolbar;
        this.view9 = view9;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayDialogMultiSelectionBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent, and false stops the
        // three-argument form from calling addView on that null parent.
        return inflate(inflater, null, false);
    }

    public static LayDialogMultiSelectionBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate must not attach here, because attaching would make it return parent instead of
        // the layout root that bind needs. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.lay_dialog_multi_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayDialogMultiSelectionBinding bind(View view) {
        // Each lookup sets id first, so on failure id names the view that was absent. For example,
        // if appBarLayout5 is found but rvData is not, nothing else is looked up and the message
        // names rvData.
        int id = R.id.appBarLayout5;
        AppBarLayout appBarLayout5 = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout5 != null) {
            id = R.id.rvData;
            BaseRecyclerView rvData = (BaseRecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvData != null) {
                id = R.id.searchDataDialog;
                MySearchViewWhite searchDataDialog = (MySearchViewWhite) ViewBindings.findChildViewById(view, id);
                if (searchDataDialog != null) {
                    id = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, id);
                    if (toolbarView != null) {
                        // The toolbar view is bound before view9 is searched for, so the nested
                        // bind has already run if view9 is then found missing.
                        ToolbarBackBinding toolbar = ToolbarBackBinding.bind(toolbarView);
                        id = R.id.view9;
                        View view9 = ViewBindings.findChildViewById(view, id);
                        if (view9 != null) {
                            return new LayDialogMultiSelectionBinding(
                                    (ConstraintLayout) view,
                                    appBarLayout5,
                                    rvData,
                                    searchDataDialog,
                                    toolbar,
                                    view9
                            );
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }
}
