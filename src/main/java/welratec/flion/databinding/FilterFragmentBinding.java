/*
 * Binds a LinearLayout-rooted filter screen. It has an app bar, a FrameLayout container, a
 * RadioGroup with three CustomRadioButton options, a SearchView, a BaseRecyclerView and two
 * included layouts. bind makes ten id lookups in a fixed order, wraps the no-data and toolbar
 * layouts in their own bindings, and passes everything to the private constructor. The first child
 * it cannot find stops the process with a NullPointerException naming that resource. contentLayout
 * is set to the root view, so it always matches root.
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

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * The same object as root; bind assigns rootView here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding made from the view under no_data_view, so its children are reached as fields of
   * this object.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbVehicle;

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
   * Private, so bind is the only caller, and every argument it passes has already passed its null
   * check.
   */
  private FilterFragmentBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout fContainer, @NonNull LinearLayout contentLayout,
      @NonNull LayNoDataBinding noDataView, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbVehicle,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView, @NonNull ToolbarBackBinding toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.fContainer = fContainer;
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbVehicle = rbVehicle;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_fragment, parent, false);
    // With attachToParent set to true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the first missing child in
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

      // Takes the root without a lookup, so id is unchanged; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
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

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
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
      // The toolbar is the last lookup, so after this wrap every value for the constructor is
      // known to be non-null.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new FilterFragmentBinding((LinearLayout) rootView, appBarLayout, fContainer,
          contentLayout, binding_noDataView, rbBranch, rbCompany, rbVehicle, recyclerFilter,
          rgGrpFilter, searchView, binding_toolbar);
    }
    // For example, if rbVehicle is missing, the search stops after rbCompany, id still holds
    // R.id.rbVehicle, and the message ends in id/rbVehicle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
