/*
 * Binds the add-data dialog layout. The one-argument inflate builds R.layout.lay_dialog_add_data
 * with no parent, the three-argument form can attach it, and both hand the root to bind. bind
 * finds an app bar, an add button, a report BaseRecyclerView, a search view and a plain view under
 * the ConstraintLayout root, and wraps the toolbar child in a nested ToolbarBackBinding. Callers
 * reach the widgets through the public fields, and the toolbar's widgets through the nested
 * binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.flion.widget.MySearchViewWhite;
import welratec.startupvts.R;

public final class LayDialogAddDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout5;

    public final AppCompatButton btnAdd;

    public final BaseRecyclerView rvData;

    public final MySearchViewWhite searchDataDialog;

    /**
     * Nested binding built from the view with ID R.id.toolbar, rather than that view itself.
     */
    public final ToolbarBackBinding toolbar;

    public final View view9;

    private LayDialogAddDataBinding(
            ConstraintLayout rootView,
            AppBarLayout appBarLayout5,
            AppCompatButton btnAdd,
            BaseRecyclerView rvData,
            MySearchViewWhite searchDataDialog,
            ToolbarBackBinding toolbar,
            View view9
    ) {
        this.rootView = rootView;
        this.appBarLayout5 = appBarLayout5;
        this.btnAdd = btnAdd;
        this.rvData = rvData;
        this.searchDataDialog = searchDataDialog;
        this.toolbar = toolbar;
        this.view9 = view9;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayDialogAddDataBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no parent-generated layout params, and passing false
        // keeps the three-argument form from calling addView on null.
        return inflate(inflater, null, false);
    }

    public static LayDialogAddDataBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate is told not to attach, so it returns the layout root that bind expects.
        // Attaching is done afterwards by hand, which needs a non-null parent when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.lay_dialog_add_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayDialogAddDataBinding bind(View view) {
        // id tracks the lookup in progress so the exception after the nested checks names the
        // first ID not found. For example, with appBarLayout5 and btnAdd found but rvData missing,
        // the later lookups are skipped and the message names rvData.
        int id = R.id.appBarLayout5;
        AppBarLayout appBarLayout5 = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout5 != null) {
            id = R.id.btnAdd;
            AppCompatButton btnAdd = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (btnAdd != null) {
                id = R.id.rvData;
                BaseRecyclerView rvData = (BaseRecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvData != null) {
                    id = R.id.searchDataDialog;
                    // A view under this ID of another type throws ClassCastException here instead
                    // of the missing-view error.
                    MySearchViewWhite searchDataDialog = (MySearchViewWhite) ViewBindings.findChildViewById(view, id);
                    if (searchDataDialog != null) {
                        id = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, id);
                        if (toolbarView != null) {
                            // The toolbar view is wrapped before view9 is looked up, so
                            // ToolbarBackBinding.bind runs even when view9 later turns out to be
                            // missing.
                            ToolbarBackBinding toolbar = ToolbarBackBinding.bind(toolbarView);
                            id = R.id.view9;
                            View view9 = ViewBindings.findChildViewById(view, id);
                            if (view9 != null) {
                                // The root is cast to ConstraintLayout here, so a different root
                                // type fails only after all children were found.
                                return new LayDialogAddDataBinding(
                                        (ConstraintLayout) view,
                                        appBarLayout5,
                                        btnAdd,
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
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }
}
