/*
 * Binds the fragment_utrack_tooltip_sensor layout, whose ConstraintLayout root must contain a
 * RecyclerView with id rvSensor. inflate builds the tree from the resource and passes it to bind.
 * bind then looks up the list and either returns a binding holding the root and the list, or
 * throws a NullPointerException naming rvSensor.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class FragmentUtrackTooltipSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView rvSensor;

  private FragmentUtrackTooltipSensorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSensor) {
    this.rootView = rootView;
    this.rvSensor = rvSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentUtrackTooltipSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_utrack_tooltip_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtrackTooltipSensorBinding bind(@NonNull View rootView) {
    int id = R.id.rvSensor;
    RecyclerView rvSensor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvSensor != null) {
      return new FragmentUtrackTooltipSensorBinding((ConstraintLayout) rootView, rvSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
