/*
 * Gives typed, non-null access to the views of the lay_pop_up_window layout, whose root is a
 * CardView. Callers either inflate the layout, which then hands the new root to bind, or call bind
 * on a root they already hold. bind looks up six child views by id in a fixed order and builds the
 * binding only if all six are found. Otherwise it throws with the resource name of the first
 * missing id. After construction the instance only holds final references to views in that
 * hierarchy, so no lookups happen later.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayPopUpWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout frameLeft;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleSpeed;

  @NonNull
  public final View viewTouch;

  private LayPopUpWindowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout frameLeft,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout mapView,
      @NonNull TextView tvVehicleNo, @NonNull TextView tvVehicleSpeed, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.frameLeft = frameLeft;
    this.ivClose = ivClose;
    this.mapView = mapView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleSpeed = tvVehicleSpeed;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false so that the returned view is the layout's own
    // root, which bind casts to CardView. Passing parent still lets the inflater build layout
    // params suited to it, and attachment, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.lay_pop_up_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPopUpWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_left;
      ConstraintLayout frameLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.map_view;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_speed;
      TextView tvVehicleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSpeed == null) {
        break missingId;
      }

      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; if the root is not a CardView this cast throws
      // ClassCastException rather than the missing-view error.
      return new LayPopUpWindowBinding((CardView) rootView, frameLeft, ivClose, mapView,
          tvVehicleNo, tvVehicleSpeed, viewTouch);
    }
    // Here id holds the last id assigned before the break. For example, if frame_left, iv_close
    // and map_view exist but tv_vehicle_no does not, id is R.id.tv_vehicle_no and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
