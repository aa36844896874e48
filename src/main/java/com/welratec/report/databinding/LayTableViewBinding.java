/*
 * Inflates lay_table_view and binds eleven of its descendants to public fields. inflate delegates
 * to bind, which finds each view by id in a fixed order and only then casts the root to
 * ConstraintLayout. The first absent id aborts with a NullPointerException naming it. Fields are
 * assigned once in the private constructor and are final.
 */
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
 * ObservableScrollViews, three recycler views and the top checkbox cell.
 */
public final class LayTableViewBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept for getRoot.
   */
  private final ConstraintLayout rootView;

  public final ObservableScrollView titleView;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references.
   */
  public final Group groupCheckbox;

  public final ObservableScrollView bottomView;

  public final LinearLayout leftTopView;

  public final LinearLayout leftBottomView;

  public final RecyclerView recyclerView;

  public final BaseRecyclerView leftViews;

  public final RecyclerView rvCheckbox;

  public final SwipeRefreshLayout swipeRefresh;

  public final ObservableScrollView hsMain;

  public final LinearLayout viewTopCheckbox;

  private LayTableViewBinding(ConstraintLayout rootView, ObservableScrollView titleView,
      Group groupCheckbox, ObservableScrollView bottomView, LinearLayout leftTopView,
      LinearLayout leftBottomView, RecyclerView recyclerView, BaseRecyclerView leftViews,
      RecyclerView rvCheckbox, SwipeRefreshLayout swipeRefresh,
      ObservableScrollView hsMain, LinearLayout viewTopCheckbox) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.groupCheckbox = groupCheckbox;
    this.bottomView = bottomView;
    this.leftTopView = leftTopView;
    this.leftBottomView = leftBottomView;
    this.recyclerView = recyclerView;
    this.leftViews = leftViews;
    this.rvCheckbox = rvCheckbox;
    this.swipeRefresh = swipeRefresh;
    this.hsMain = hsMain;
    this.viewTopCheckbox = viewTopCheckbox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout params from a parent and is
   * left detached.
   */
  public static LayTableViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayTableViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent. With a
    // non-null parent it still derives layout params from it.
    View root = inflater.inflate(R.layout.lay_table_view, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches rootView's descendants, so every id must exist somewhere below the
   * root, and the root itself must be a ConstraintLayout.
   */
  public static LayTableViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from titleView through viewTopCheckbox, and only the first missing id appears
    // in the exception.
    missingId: {
      // id is updated before every lookup so after a break it holds the failed id. For example, if
      // titleView and groupCheckbox are found but bottomView is not, the message names
      // R.id.bottomView.
      id = R.id.titleView;
      ObservableScrollView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.groupCheckbox;
      Group groupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckbox == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ObservableScrollView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.leftTopView;
      LinearLayout leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = R.id.leftBottomView;
      LinearLayout leftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.leftViews;
      BaseRecyclerView leftViews = ViewBindings.findChildViewById(rootView, id);
      if (leftViews == null) {
        break missingId;
      }

      id = R.id.rvCheckbox;
      RecyclerView rvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckbox == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.hsMain;
      ObservableScrollView hsMain = ViewBindings.findChildViewById(rootView, id);
      if (hsMain == null) {
        break missingId;
      }

      id = R.id.viewTopCheckbox;
      LinearLayout viewTopCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCheckbox == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new LayTableViewBinding((ConstraintLayout) rootView, titleView, groupCheckbox,
          bottomView, leftTopView, leftBottomView, recyclerView, leftViews,
          rvCheckbox, swipeRefresh, hsMain, viewTopCheckbox);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to recover must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
