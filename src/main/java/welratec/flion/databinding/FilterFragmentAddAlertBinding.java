/*
 * Binds a LinearLayout-rooted alert filter screen. It has an app bar, a FrameLayout container, a
 * RadioGroup with three CustomRadioButton options, a SearchView, a BaseRecyclerView and two
 * included layouts. bind looks up each child by id in a fixed order and wraps the two included
 * layouts in their own bindings. It returns only when every lookup succeeded; the first missing id
 * ends the search and is reported in a NullPointerException. contentLayout is the root view itself
 * rather than a child, so root and contentLayout always refer to the same object.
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

public final class FilterFragmentAddAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * Same object as root, because bind assigns the root view here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding rather than a raw view, built from the view found under no_data_view, so that
   * layout's children are reached as fields of this object.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final CustomRadioButton rbBranchAlert;

  @NonNull
  public final CustomRadioButton rbCompanyAlert;

  @NonNull
  public final CustomRadioButton rbType;

  @NonNull
  public final BaseRecyclerView recyclerFilterAlert;

  @NonNull
  public final RadioGroup rgGrpFilterAlert;

  @NonNull
  public final SearchView searchViewAlert;

  /**
   * Nested binding made by ToolbarBackBinding.bind from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Only bind calls this, after every value has been checked, so all twelve fields are non-null.
   */
  private FilterFragmentAddAlertBinding(@NonNull LinearLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout contentLayout, @NonNull LayNoDataBinding noDataView,
      @NonNull CustomRadioButton rbBranchAlert, @NonNull CustomRadioButton rbCompanyAlert,
      @NonNull CustomRadioButton rbType, @NonNull BaseRecyclerView recyclerFilterAlert,
      @NonNull RadioGroup rgGrpFilterAlert, @NonNull SearchView searchViewAlert,
      @NonNull ToolbarBackBinding toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.fContainer = fContainer;
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
    this.rbBranchAlert = rbBranchAlert;
    this.rbCompanyAlert = rbCompanyAlert;
    this.rbType = rbType;
    this.recyclerFilterAlert = recyclerFilterAlert;
    this.rgGrpFilterAlert = rgGrpFilterAlert;
    this.searchViewAlert = searchViewAlert;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterFragmentAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params come from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.filter_fragment_add_alert, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentAddAlertBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Each lookup sets id first, so the id left after a break belongs to the first missing child
    // in this order.
    missingId: {
      // The resource id name differs from the field name; the view under appBarLayout5 is what
      // fills appBarLayout.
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

      // Takes the root itself, so no id is set and no null check is needed; this cast runs before
      // the later lookups and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Built only after the null check, so LayNoDataBinding.bind always receives a view that was
      // found.
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

      id = R.id.rbBranchAlert;
      CustomRadioButton rbBranchAlert = ViewBindings.findChildViewById(rootView, id);
      if (rbBranchAlert == null) {
        break missingId;
      }

      id = R.id.rbCompanyAlert;
      CustomRadioButton rbCompanyAlert = ViewBindings.findChildViewById(rootView, id);
      if (rbCompanyAlert == null) {
        break missingId;
      }

      id = R.id.rbType;
      CustomRadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
        break missingId;
      }

      id = R.id.recyclerFilterAlert;
      BaseRecyclerView recyclerFilterAlert = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterAlert == null) {
        break missingId;
      }

      id = R.id.rgGrpFilterAlert;
      RadioGroup rgGrpFilterAlert = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilterAlert == null) {
        break missingId;
      }

      id = R.id.searchViewAlert;
      SearchView searchViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (searchViewAlert == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last of the ten lookups, so once this wrap returns, the constructor
      // below receives only non-null values.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new FilterFragmentAddAlertBinding((LinearLayout) rootView, appBarLayout, fContainer,
          contentLayout, binding_noDataView, rbBranchAlert, rbCompanyAlert, rbType,
          recyclerFilterAlert, rgGrpFilterAlert, searchViewAlert, binding_toolbar);
    }
    // For example, a layout without searchViewAlert gets past rgGrpFilterAlert, then breaks with
    // id still set to R.id.searchViewAlert, so the message ends in id/searchViewAlert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
