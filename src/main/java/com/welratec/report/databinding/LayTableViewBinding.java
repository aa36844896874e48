package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;
import com.welratec.report.overview.widget.BaseRecyclerView;
import com.welratec.report.overview.widget.ObservableScrollView;

/**
 * Holds the views of lay_table_view under a ConstraintLayout root, including three
 * ObservableScrollViews, three recycler views and the empty-state layout.
 */
public final class LayTableViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ObservableScrollView topScrollView;

  public final Group group;

  public final ObservableScrollView bottomScrollView;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final RecyclerView recyclerView;

  public final BaseRecyclerView baseRecyclerView;

  public final RecyclerView detailRecyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final ObservableScrollView sideScrollView;

  public final LinearLayout emptyLayout;

  private LayTableViewBinding(ConstraintLayout rootView, ObservableScrollView topScrollView,
      Group group, ObservableScrollView bottomScrollView, LinearLayout headerLayout,
      LinearLayout footerLayout, RecyclerView recyclerView, BaseRecyclerView baseRecyclerView,
      RecyclerView detailRecyclerView, SwipeRefreshLayout swipeRefresh,
      ObservableScrollView sideScrollView, LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.topScrollView = topScrollView;
    this.group = group;
    this.bottomScrollView = bottomScrollView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.baseRecyclerView = baseRecyclerView;
    this.detailRecyclerView = detailRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.sideScrollView = sideScrollView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached binding; passing a null parent is fine because attachToParent is false.
   */
  public static LayTableViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayTableViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached; attachment, if requested, happens on the next line so the
    // returned root is the layout itself.
    View root = inflater.inflate(R.layout.lay_table_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the eleven child views is required; a layout variant missing any of them makes
   * bind throw.
   */
  public static LayTableViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from top_scroll_view through empty_layout, and only the first missing id appears
    // in the exception.
    missingId: {
      id = R.id.top_scroll_view;
      ObservableScrollView topScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topScrollView == null) {
        break missingId;
      }

      // The Group is looked up like any other child view, so it must have this id in the layout.
      id = R.id.table_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.bottom_scroll_view;
      ObservableScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.base_recycler_view;
      BaseRecyclerView baseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.side_scroll_view;
      ObservableScrollView sideScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sideScrollView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a wrong root type surfaces as
      // ClassCastException.
      return new LayTableViewBinding((ConstraintLayout) rootView, topScrollView, group,
          bottomScrollView, headerLayout, footerLayout, recyclerView, baseRecyclerView,
          detailRecyclerView, swipeRefresh, sideScrollView, emptyLayout);
    }
    // id holds the id whose lookup failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
