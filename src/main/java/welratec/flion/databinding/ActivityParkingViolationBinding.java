/*
 * Typed references to the parking violation screen's list and map button. inflate creates the
 * layout without attaching it, adds it to the parent when asked, and calls bind. bind finds the
 * list first and then the button; the first one missing stops binding with a NullPointerException
 * that names it. The root must be a LinearLayout for the final cast.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

/**
 * All fields are final and set once by the private constructor, which only bind reaches.
 */
public final class ActivityParkingViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvViolationObject;

  @NonNull
  public final Button btnParkingMap;

  private ActivityParkingViolationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvViolationObject, @NonNull Button btnParkingMap) {
    this.rootView = rootView;
    this.rvViolationObject = rvViolationObject;
    this.btnParkingMap = btnParkingMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_parking_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingViolationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup keeps its id in id and jumps to the error path after the block.
    missingId: {
      id = R.id.rvViolationObject;
      RecyclerView rvViolationObject = ViewBindings.findChildViewById(rootView, id);
      if (rvViolationObject == null) {
        break missingId;
      }
      id = R.id.btnParkingMap;
      Button btnParkingMap = ViewBindings.findChildViewById(rootView, id);
      if (btnParkingMap == null) {
        break missingId;
      }
      // Runs only when both views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityParkingViolationBinding((LinearLayout) rootView, rvViolationObject,
          btnParkingMap);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
