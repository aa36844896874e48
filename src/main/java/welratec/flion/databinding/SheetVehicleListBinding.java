/*
 * Binds the vehicle list sheet: inflate creates the layout from its resource, and bind collects
 * its close image and five text views under the LinearLayout root. Both inflate variants end in
 * bind, which throws naming the first required id it cannot find. A returned binding therefore has
 * every field set. The root also serves as contentPanel.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class SheetVehicleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextView tvDialer;

  @NonNull
  public final TextView tvLiveMap;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvVehicleNumber;

  private SheetVehicleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout contentPanel, @NonNull TextView tvDialer, @NonNull TextView tvLiveMap,
      @NonNull TextView tvLock, @NonNull TextView tvRoute, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.contentPanel = contentPanel;
    this.tvDialer = tvDialer;
    this.tvLiveMap = tvLiveMap;
    this.tvLock = tvLock;
    this.tvRoute = tvRoute;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static SheetVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root, not the parent;
    // attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.sheet_vehicle_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVehicleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // There is no lookup for the content panel: it is the root cast to LinearLayout, which fails
      // with ClassCastException if the root has another type.
      LinearLayout contentPanel = (LinearLayout) rootView;

      id = R.id.tv_dialer;
      TextView tvDialer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialer == null) {
        break missingId;
      }

      id = R.id.tv_live_map;
      TextView tvLiveMap = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMap == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // This is the last lookup in order; if only tv_vehicle_number is absent, the five earlier
      // views are found and the exception names tv_vehicle_number.
      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new SheetVehicleListBinding((LinearLayout) rootView, imgClose, contentPanel, tvDialer,
          tvLiveMap, tvLock, tvRoute, tvVehicleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
