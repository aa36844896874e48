/*
 * Binds the announcements list layout: an app bar, a BaseRecyclerView taken from rvAnnouncement
 * and a SwipeRefreshLayout. It follows the same path as the other bindings. inflate builds the
 * tree, bind checks the three ids in order, and the private constructor runs only when all are
 * found, so getRoot and every field are non-null on any instance.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.startupvts.R;

public final class ActivityAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BaseRecyclerView announcementList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BaseRecyclerView announcementList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.announcementList = announcementList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent supplies layout params only, and a caller passing
    // true must provide a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsBinding bind(@NonNull View rootView) {
    int id;
    // Looks up appBarLayout10, then rvAnnouncement, then swipeRefresh. The first one missing stops
    // the block with its id still in id.
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvAnnouncement;
      BaseRecyclerView announcementList = ViewBindings.findChildViewById(rootView, id);
      if (announcementList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityAnnouncementsBinding((ConstraintLayout) rootView, appBarLayout,
          announcementList, swipeRefresh);
    }
    // Resolved only on the failure path, after a break; the cast on the root happens only on
    // success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
