/*
 * Binds the lay_port_allocation layout, a LinearLayout root holding a checkbox, a drop-down image,
 * a spinner and the spinner's container. inflate builds the hierarchy and passes its root to bind,
 * which must find all four children by id before a binding exists. A missing child stops the
 * lookup at that point and raises a NullPointerException naming its resource.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayPortAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chPropertyName;

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final Spinner spPort;

  @NonNull
  public final RelativeLayout spinnerLayout;

  private LayPortAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chPropertyName, @NonNull ImageView imgDropDown, @NonNull Spinner spPort,
      @NonNull RelativeLayout spinnerLayout) {
    this.rootView = rootView;
    this.chPropertyName = chPropertyName;
    this.imgDropDown = imgDropDown;
    this.spPort = spPort;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPortAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that the layout root, not the parent, is
    // returned and bound. attachToParent is honoured by the addView that follows.
    View root = inflater.inflate(R.layout.lay_port_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPortAllocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ch_property_name;
      CheckBox chPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (chPropertyName == null) {
        break missingId;
      }

      id = R.id.img_drop_down;
      ImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      id = R.id.sp_port;
      Spinner spPort = ViewBindings.findChildViewById(rootView, id);
      if (spPort == null) {
        break missingId;
      }

      // The spinnerLayout field is filled from the id spinnner_layout, so a rename of that id in
      // the layout must be matched here.
      id = R.id.spinnner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of a different type gives a ClassCastException
      // rather than the missing-view error.
      return new LayPortAllocationBinding((LinearLayout) rootView, chPropertyName, imgDropDown,
          spPort, spinnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
