/*
 * Holds typed references to the views of the filter_fragment_live_tracking layout, so callers
 * avoid repeated id lookups. Instances come from inflate, which inflates the layout and passes its
 * root to bind, or from calling bind directly on a view already inflated from that layout. bind
 * finds each required child by id and wraps the two included layouts in their own binding classes.
 * If a child is missing, it throws a NullPointerException that names the first id it could not
 * find. getRoot returns the LinearLayout root.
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

import welratec.flion.widget.BaseRecyclerView;
import welratec.startupvts.R;

public final class FilterFragmentLiveTrackingBinding implements ViewBinding {
  /**
   * Root view passed to bind. It must be a LinearLayout, or the casts in bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Binding for the layout included under R.id.no_data_view. That layout's own views are reached
   * through this object.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton statusRadio;

  @NonNull
  public final CustomRadioButton vehicleRadio;

  @NonNull
  public final BaseRecyclerView filterRecycler;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final View searchViewContainer;

  /**
   * Private, so instances come only from bind, which builds one only after every view has been
   * found.
   */
  private FilterFragmentLiveTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull LinearLayout contentLayout, @NonNull LayNoDataBinding noDataView,
      @NonNull CustomRadioButton companyRadio, @NonNull CustomRadioButton statusRadio,
      @NonNull CustomRadioButton vehicleRadio, @NonNull BaseRecyclerView filterRecycler,
      @NonNull RadioGroup filterGroup, @NonNull SearchView searchView,
      @NonNull ToolbarBackBinding toolbar, @NonNull View searchViewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
    this.companyRadio = companyRadio;
    this.statusRadio = statusRadio;
    this.vehicleRadio = vehicleRadio;
    this.filterRecycler = filterRecycler;
    this.filterGroup = filterGroup;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.searchViewContainer = searchViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params, and attaching is done below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_fragment_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentLiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. Breaking out of this labeled block therefore
    // leaves id set to the first missing view, which the code after the block reports. Lookups run
    // in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

      id = R.id.rbCompany;
      CustomRadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      CustomRadioButton statusRadio = ViewBindings.findChildViewById(rootView, id);
      if (statusRadio == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton vehicleRadio = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRadio == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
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
      // Wrapped only after the null check, so ToolbarBackBinding.bind always receives a found
      // view.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.view_searchview;
      View searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      return new FilterFragmentLiveTrackingBinding((LinearLayout) rootView, appBarLayout, container,
          contentLayout, binding_noDataView, companyRadio, statusRadio, vehicleRadio, filterRecycler,
          filterGroup, searchView, binding_toolbar, searchViewContainer);
    }
    // Reached only through a break. Example: if rbCompany is found but rbStatus is not, id equals
    // R.id.rbStatus, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
