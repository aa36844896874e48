/*
 * Typed references to one row of the parking object list: a blink view, a check box, a vehicle
 * icon, an address and an object number. Only the three-argument inflate exists, so callers always
 * pass a parent, which may be null, and choose whether to attach. bind looks up the five children
 * in declaration order and throws, naming the first absent id, before it builds the binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayParkingObjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View blinkView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivVehicleIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvObjectNo;

  private LayParkingObjectItemBinding(@NonNull LinearLayout rootView, @NonNull View blinkView,
      @NonNull CheckBox checkBox, @NonNull ImageView ivVehicleIcon, @NonNull TextView tvAddress,
      @NonNull TextView tvObjectNo) {
    this.rootView = rootView;
    this.blinkView = blinkView;
    this.checkBox = checkBox;
    this.ivVehicleIcon = ivVehicleIcon;
    this.tvAddress = tvAddress;
    this.tvObjectNo = tvObjectNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayParkingObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; with attachToParent false the row comes
    // back unattached, and the caller decides when to add it.
    View root = inflater.inflate(R.layout.lay_parking_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingObjectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id naming the view that was not found, so only one throw
    // site is needed.
    missingId: {
      id = R.id.blinkView;
      View blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivVehicleIcon;
      ImageView ivVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleIcon == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvObjectNo;
      TextView tvObjectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNo == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root cast fails with ClassCastException if
      // it is not a LinearLayout.
      return new LayParkingObjectItemBinding((LinearLayout) rootView, blinkView, checkBox,
          ivVehicleIcon, tvAddress, tvObjectNo);
    }
    // The resource name of the failed id makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
