/*
 * Gives typed access to the views of the activity_single_vehicle layout: an app bar, a map
 * container, five floating action buttons and an included tooltip section. bind resolves each
 * child by ID in order. For the tooltip it finds the included root, hands it to
 * LaySingleVehicleTooltipBinding.bind, and stores the nested binding rather than a view. Either
 * inflate overload inflates the layout and passes its root to bind, and any ID that cannot be
 * found ends the call with a NullPointerException naming it.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.startupvts.R;

public final class ActivitySingleVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A binding object, not a view, so the tooltip's own children are reached through its fields. It
   * wraps the view found under bottomSheetSingleVehicleToolTip.
   */
  @NonNull
  public final LaySingleVehicleTooltipBinding bottomSheetTooltip;

  @NonNull
  public final FloatingActionButton fabNavigation;

  @NonNull
  public final FloatingActionButton fabNavigationFindNearBy;

  @NonNull
  public final FloatingActionButton ivImmobilize;

  @NonNull
  public final FloatingActionButton ivMapType;

  @NonNull
  public final FloatingActionButton ivTraffic;

  /**
   * Located here only; the binding adds nothing to this container.
   */
  @NonNull
  public final FrameLayout mapContainer;

  private ActivitySingleVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LaySingleVehicleTooltipBinding bottomSheetTooltip,
      @NonNull FloatingActionButton fabNavigation,
      @NonNull FloatingActionButton fabNavigationFindNearBy,
      @NonNull FloatingActionButton ivImmobilize, @NonNull FloatingActionButton ivMapType,
      @NonNull FloatingActionButton ivTraffic, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetTooltip = bottomSheetTooltip;
    this.fabNavigation = fabNavigation;
    this.fabNavigationFindNearBy = fabNavigationFindNearBy;
    this.ivImmobilize = ivImmobilize;
    this.ivMapType = ivMapType;
    this.ivTraffic = ivTraffic;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the layout root. When attachToParent is
    // true, the parent must be non-null and receives the root via addView.
    View root = inflater.inflate(R.layout.activity_single_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming it, skipping the return and every later
    // lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetSingleVehicleToolTip;
      // Kept as a plain View without a cast, since it is only passed to the nested bind, which
      // takes a View.
      View bottomSheetSingleVehicleToolTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSingleVehicleToolTip == null) {
        break missingId;
      }
      // Runs before the floating buttons are checked, so a failure inside the nested bind stops
      // this method first. Nothing here catches it, so the exception reaches the caller unchanged.
      LaySingleVehicleTooltipBinding bottomSheetTooltip = LaySingleVehicleTooltipBinding.bind(bottomSheetSingleVehicleToolTip);

      id = R.id.fabNavigation;
      FloatingActionButton fabNavigation = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNavigation == null) {
        break missingId;
      }

      id = R.id.fabNavigationFindNearBy;
      FloatingActionButton fabNavigationFindNearBy = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNavigationFindNearBy == null) {
        break missingId;
      }

      id = R.id.ivImmobilize;
      FloatingActionButton ivImmobilize = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivImmobilize == null) {
        break missingId;
      }

      id = R.id.ivMapType;
      FloatingActionButton ivMapType = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.ivTraffic;
      FloatingActionButton ivTraffic = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Five of the arguments share FloatingActionButton, so their order must match the
      // constructor exactly; a swap compiles but binds the wrong button.
      return new ActivitySingleVehicleBinding((ConstraintLayout) rootView, appBarLayout,
          bottomSheetTooltip, fabNavigation, fabNavigationFindNearBy, ivImmobilize, ivMapType,
          ivTraffic, mapContainer);
    }
    // Only reached after a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
