/*
 * Binds the trip detail map layout. inflate builds the tree from R.layout.activity_trip_detail_map
 * and passes its root to bind, which finds the tooltip view and the map container. The tooltip is
 * not kept as a plain view: it is wrapped in its own LayTripVehicleTooltipBinding, so callers
 * reach its children through bottomSheetToolTip. The holder is returned only when both lookups
 * succeed.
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

import welratec.startupvts.R;

public final class ActivityTripDetailMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayTripVehicleTooltipBinding bottomSheetToolTip;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityTripDetailMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayTripVehicleTooltipBinding bottomSheetToolTip,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.bottomSheetToolTip = bottomSheetToolTip;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent. Attaching is done
    // by hand below, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trip_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bottomSheetToolTip;
      View bottomSheetToolTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolTip == null) {
        break missingId;
      }
      // Nothing here catches exceptions from the nested bind, so a failure inside the tooltip
      // layout leaves this method before mapContainer is looked up, and the id-based message below
      // is not produced for it.
      LayTripVehicleTooltipBinding binding_bottomSheetToolTip = LayTripVehicleTooltipBinding.bind(bottomSheetToolTip);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTripDetailMapBinding((ConstraintLayout) rootView,
          binding_bottomSheetToolTip, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
