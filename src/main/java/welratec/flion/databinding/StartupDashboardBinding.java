/*
 * Binds the startup dashboard, whose root is a SwipeRefreshLayout containing a circular container,
 * six cards with six matching text views, alert views, indicator images and a movable floating
 * button. inflate always inflates detached, optionally adds the root to the parent, then hands it
 * to bind. bind resolves twenty-one child ids one by one and throws naming the first missing one.
 * The root itself fills both rootView and refreshView, so there are twenty-two public view fields
 * but only twenty-one lookups.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.CircleLayout;
import welratec.flion.widget.movablebutton.MovableFloatingActionButton;
import welratec.startupvts.R;

public final class StartupDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as the project's CircleLayout widget, so the view with id cl_container must be that
   * class for the assignment cast in bind to pass.
   */
  @NonNull
  public final CircleLayout clContainer;

  @NonNull
  public final CardView cvIdle;

  @NonNull
  public final CardView cvInactive;

  @NonNull
  public final CardView cvNoData;

  @NonNull
  public final CardView cvRunning;

  @NonNull
  public final CardView cvStop;

  @NonNull
  public final CardView cvTotal;

  /**
   * Declared as the custom movable button type; bind's assignment casts the found view to it, so
   * the layout's fab must be that class or a subclass.
   */
  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivIndicatorArrow;

  @NonNull
  public final TextView lblAlert;

  @NonNull
  public final LinearLayout panelCenter;

  /**
   * Not a child view: bind fills it with the root, so it has no id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TextView tvDasAlert;

  @NonNull
  public final AppCompatTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvInactive;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final TextView tvTotal;

  /**
   * The parameter order must match the argument list in bind; every field is final and is set only
   * here.
   */
  private StartupDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleLayout clContainer, @NonNull CardView cvIdle, @NonNull CardView cvInactive,
      @NonNull CardView cvNoData, @NonNull CardView cvRunning, @NonNull CardView cvStop,
      @NonNull CardView cvTotal, @NonNull MovableFloatingActionButton fab,
      @NonNull ImageView imgAlert, @NonNull ImageView imgCircle, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivIndicatorArrow, @NonNull TextView lblAlert,
      @NonNull LinearLayout panelCenter, @NonNull SwipeRefreshLayout refreshView,
      @NonNull TextView tvDasAlert, @NonNull AppCompatTextView tvIdle,
      @NonNull AppCompatTextView tvInactive, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvRunning, @NonNull AppCompatTextView tvStop,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvIdle = cvIdle;
    this.cvInactive = cvInactive;
    this.cvNoData = cvNoData;
    this.cvRunning = cvRunning;
    this.cvStop = cvStop;
    this.cvTotal = cvTotal;
    this.fab = fab;
    this.imgAlert = imgAlert;
    this.imgCircle = imgCircle;
    this.ivIndicator = ivIndicator;
    this.ivIndicatorArrow = ivIndicatorArrow;
    this.lblAlert = lblAlert;
    this.panelCenter = panelCenter;
    this.refreshView = refreshView;
    this.tvDasAlert = tvDasAlert;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate variant here, so callers always state a parent and whether to attach;
   * the parent may be null only when attachToParent is false.
   */
  @NonNull
  public static StartupDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the SwipeRefreshLayout root that bind
    // expects, not the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.startup_dashboard, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so when a search returns null the labeled block is
   * left with id naming that view. For example, if cl_container and cvIdle are found but
   * cvInactive is not, the message names cvInactive and no later lookup runs.
   */
  @NonNull
  public static StartupDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_container;
      CircleLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cvIdle;
      CardView cvIdle = ViewBindings.findChildViewById(rootView, id);
      if (cvIdle == null) {
        break missingId;
      }

      id = R.id.cvInactive;
      CardView cvInactive = ViewBindings.findChildViewById(rootView, id);
      if (cvInactive == null) {
        break missingId;
      }

      id = R.id.cvNoData;
      CardView cvNoData = ViewBindings.findChildViewById(rootView, id);
      if (cvNoData == null) {
        break missingId;
      }

      id = R.id.cvRunning;
      CardView cvRunning = ViewBindings.findChildViewById(rootView, id);
      if (cvRunning == null) {
        break missingId;
      }

      id = R.id.cvStop;
      CardView cvStop = ViewBindings.findChildViewById(rootView, id);
      if (cvStop == null) {
        break missingId;
      }

      id = R.id.cvTotal;
      CardView cvTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvTotal == null) {
        break missingId;
      }

      id = R.id.fab;
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivIndicatorArrow;
      ImageView ivIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.lblAlert;
      TextView lblAlert = ViewBindings.findChildViewById(rootView, id);
      if (lblAlert == null) {
        break missingId;
      }

      id = R.id.panelCenter;
      LinearLayout panelCenter = ViewBindings.findChildViewById(rootView, id);
      if (panelCenter == null) {
        break missingId;
      }

      // The root is cast here, after fourteen lookups; a root that is not a SwipeRefreshLayout but
      // contains those ids fails with ClassCastException at this line.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      id = R.id.tvDasAlert;
      TextView tvDasAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvDasAlert == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      // tvIdle through tvStop are declared as AppCompatTextView, unlike tvTotal, so views with
      // these ids must be that type for the assignment cast to pass.
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      AppCompatTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the same SwipeRefreshLayout object lands
      // in both rootView and refreshView.
      return new StartupDashboardBinding((SwipeRefreshLayout) rootView, clContainer, cvIdle,
          cvInactive, cvNoData, cvRunning, cvStop, cvTotal, fab, imgAlert, imgCircle, ivIndicator,
          ivIndicatorArrow, lblAlert, panelCenter, refreshView, tvDasAlert, tvIdle, tvInactive,
          tvNoData, tvRunning, tvStop, tvTotal);
    }
    // Converts the id left by the failed lookup into its resource name, for example the name of
    // cvStop when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
