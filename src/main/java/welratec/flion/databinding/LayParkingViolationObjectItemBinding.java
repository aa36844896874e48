/*
 * Binding for a list row with one text view for the object name. inflate builds the row, using the
 * parent for layout params, adds it only when attachToParent is true, and passes it to bind. bind
 * throws a NullPointerException naming the id if the text view is absent, and otherwise wraps the
 * LinearLayout root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayParkingViolationObjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvObjectName;

  private LayParkingViolationObjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvObjectName) {
    this.rootView = rootView;
    this.tvObjectName = tvObjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_parking_violation_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding bind(@NonNull View rootView) {
    // The failure case is checked first and throws, so the constructor call below runs only with a
    // non-null view.
    int id = R.id.tvObjectName;
    TextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
    if (tvObjectName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayParkingViolationObjectItemBinding((LinearLayout) rootView, tvObjectName);
  }
}
