/*
 * Binds the vehicle list layout, whose root is a CoordinatorLayout, to typed fields for its list,
 * progress bar, empty-state text, panels and floating action buttons. inflate builds
 * R.layout.vehicle_list and passes the root to bind. bind finds fourteen required children by id
 * in a fixed order and hands them to the private constructor. A missing child stops bind with a
 * NullPointerException carrying that child's resource name, so a binding is never returned with a
 * null field.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.startupvts.R;

public final class VehicleListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAll;

  @NonNull
  public final FloatingActionButton fabIdle;

  @NonNull
  public final FloatingActionButton fabInactive;

  @NonNull
  public final FloatingActionButton fabNoData;

  @NonNull
  public final FloatingActionButton fabRunning;

  @NonNull
  public final FloatingActionButton fabStopped;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final LinearLayout panelFab;

  @NonNull
  public final ProgressBar pbList;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bound from the id tv_filter rather than an id matching the field name; the same holds for
   * fabRefresh with tv_refresh and fabShort with tv_short.
   */
  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final FloatingActionButton fabShort;

  /**
   * Only bind calls this, after every argument has been checked for null, so the fields need no
   * further checks.
   */
  private VehicleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAll, @NonNull FloatingActionButton fabIdle,
      @NonNull FloatingActionButton fabInactive, @NonNull FloatingActionButton fabNoData,
      @NonNull FloatingActionButton fabRunning, @NonNull FloatingActionButton fabStopped,
      @NonNull ConstraintLayout panelBottom, @NonNull LinearLayout panelFab,
      @NonNull ProgressBar pbList, @NonNull RecyclerView rvList,
      @NonNull FloatingActionButton fabFilter, @NonNull TextView tvNoData,
      @NonNull FloatingActionButton fabRefresh, @NonNull FloatingActionButton fabShort) {
    this.rootView = rootView;
    this.fabAll = fabAll;
    this.fabIdle = fabIdle;
    this.fabInactive = fabInactive;
    this.fabNoData = fabNoData;
    this.fabRunning = fabRunning;
    this.fabStopped = fabStopped;
    this.panelBottom = panelBottom;
    this.panelFab = panelFab;
    this.pbList = pbList;
    this.rvList = rvList;
    this.fabFilter = fabFilter;
    this.tvNoData = tvNoData;
    this.fabRefresh = fabRefresh;
    this.fabShort = fabShort;
  }

  /**
   * Returns the view given to bind, cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since it is used directly for addView.
   */
  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; parent,
    // if given, still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required view; the first id not found ends the
   * search, and later ids are not checked.
   */
  @NonNull
  public static VehicleListBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when a break occurs, it still holds the id that
    // failed.
    int id;
    // Control leaves this block only through a break, so the statements after it form the
    // missing-view error path.
    missingId: {
      id = R.id.fab_all;
      FloatingActionButton fabAll = ViewBindings.findChildViewById(rootView, id);
      if (fabAll == null) {
        break missingId;
      }

      id = R.id.fab_idle;
      FloatingActionButton fabIdle = ViewBindings.findChildViewById(rootView, id);
      if (fabIdle == null) {
        break missingId;
      }

      id = R.id.fab_inactive;
      FloatingActionButton fabInactive = ViewBindings.findChildViewById(rootView, id);
      if (fabInactive == null) {
        break missingId;
      }

      id = R.id.fab_no_data;
      FloatingActionButton fabNoData = ViewBindings.findChildViewById(rootView, id);
      if (fabNoData == null) {
        break missingId;
      }

      id = R.id.fab_running;
      FloatingActionButton fabRunning = ViewBindings.findChildViewById(rootView, id);
      if (fabRunning == null) {
        break missingId;
      }

      id = R.id.fab_stopped;
      FloatingActionButton fabStopped = ViewBindings.findChildViewById(rootView, id);
      if (fabStopped == null) {
        break missingId;
      }

      id = R.id.panel_bottom;
      ConstraintLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.panel_fab;
      LinearLayout panelFab = ViewBindings.findChildViewById(rootView, id);
      if (panelFab == null) {
        break missingId;
      }

      id = R.id.pbList;
      ProgressBar pbList = ViewBindings.findChildViewById(rootView, id);
      if (pbList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Example: if the layout has no tv_filter view, id stays R.id.tv_filter and the exception
      // message names that resource, even though the field is called fabFilter.
      id = R.id.tv_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      FloatingActionButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.tv_short;
      FloatingActionButton fabShort = ViewBindings.findChildViewById(rootView, id);
      if (fabShort == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind must be given that layout's root and not
      // one of its children.
      return new VehicleListBinding((CoordinatorLayout) rootView, fabAll, fabIdle, fabInactive,
          fabNoData, fabRunning, fabStopped, panelBottom, panelFab, pbList, rvList, fabFilter,
          tvNoData, fabRefresh, fabShort);
    }
    // getResourceName turns the stored id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
