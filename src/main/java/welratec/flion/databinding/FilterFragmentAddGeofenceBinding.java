/*
 * Binds a LinearLayout-rooted geofence filter screen. It has an app bar, a FrameLayout container,
 * a RadioGroup with three CustomRadioButton options, a SearchView, a BaseRecyclerView, a plain
 * View and two included layouts. bind performs eleven id lookups in a fixed order and wraps the
 * included layouts in their own bindings. It throws on the first child it cannot find, naming that
 * child's resource. contentLayout is filled with the root view rather than a looked-up child, so
 * it and root are always the same object.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.startupvts.R;

public final class FilterFragmentAddGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * Holds the root view, because bind reuses rootView here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding made from the view under no_data_view, so that layout's children are reached
   * through this field.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * Nested binding made by ToolbarBackBinding.bind from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * A plain View, found under view_searchview; the spelling of the id differs from the field name.
   */
  @NonNull
  public final View viewSearchView;

  private FilterFragmentAddGeofenceBinding(@NonNull LinearLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout contentLayout, @NonNull LayNoDataBinding noDataView,
      @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbStatus, @NonNull BaseRecyclerView recyclerFilter,
      @NonNull RadioGroup rgGrpFilter, @NonNull SearchView searchView,
      @NonNull ToolbarBackBinding toolbar, @NonNull View viewSearchView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.fContainer = fContainer;
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbStatus = rbStatus;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.viewSearchView = viewSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterFragmentAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_add_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentAddGeofenceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the first child found missing, in
    // this order.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so id is not changed, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Runs only after the null check, so LayNoDataBinding.bind always receives a view that was
      // found.
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      CustomRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This wrap runs before the view_searchview check, so a layout that lacks only
      // view_searchview still builds the toolbar binding before bind fails.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.view_searchview;
      View viewSearchView = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, and the constructor is private, so no
      // instance exists with a null field.
      return new FilterFragmentAddGeofenceBinding((LinearLayout) rootView, appBarLayout, fContainer,
          contentLayout, binding_noDataView, rbBranch, rbCompany, rbStatus, recyclerFilter,
          rgGrpFilter, searchView, binding_toolbar, viewSearchView);
    }
    // For example, if view_searchview is the only missing child, id still holds
    // R.id.view_searchview and the message ends in id/view_searchview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
