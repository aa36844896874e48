/*
 * Binds the views of the fragment_tooltip_summary layout, whose root is a ConstraintLayout, to
 * typed fields. These are text, image and plain View children named for parking, running distance
 * and running duration. inflate builds the tree from the layout resource and passes the root to
 * bind. bind finds each of the twenty-two children by id, fails on the first one absent, and
 * otherwise hands them to the private constructor. The object keeps only final references taken at
 * bind time, and getRoot returns the root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class FragmentTooltipSummaryBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so this layout's root must be one; the
   * sensor binding instead requires a LinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three image views are required, so a layout without one of them fails in bind before any
   * binding object exists.
   */
  @NonNull
  public final AppCompatImageView ivParking;

  @NonNull
  public final AppCompatImageView ivRunningDistance;

  @NonNull
  public final AppCompatImageView ivRunningDuration;

  /**
   * Most value text views have a matching field with the Label suffix. Each of them is required,
   * so removing a label from the layout breaks bind even when its value view stays.
   */
  @NonNull
  public final AppCompatTextView tvLastParkingDuration;

  @NonNull
  public final AppCompatTextView tvLastParkingDurationLabel;

  @NonNull
  public final AppCompatTextView tvLastRunningDistance;

  @NonNull
  public final AppCompatTextView tvLastRunningDistanceLabel;

  @NonNull
  public final AppCompatTextView tvLastRunningDuration;

  @NonNull
  public final AppCompatTextView tvLastRunningDurationLabel;

  @NonNull
  public final AppCompatTextView tvParked;

  @NonNull
  public final AppCompatTextView tvParkingLabel;

  @NonNull
  public final AppCompatTextView tvRunningDistanceLabel;

  @NonNull
  public final AppCompatTextView tvRunningDurationLabel;

  @NonNull
  public final AppCompatTextView tvTotalParkingDuration;

  @NonNull
  public final AppCompatTextView tvTotalParkingDurationLabel;

  @NonNull
  public final AppCompatTextView tvTotalRunningDistance;

  @NonNull
  public final AppCompatTextView tvTotalRunningDistanceLabel;

  @NonNull
  public final AppCompatTextView tvTotalRunningDuration;

  @NonNull
  public final AppCompatTextView tvTotalRunningDurationLabel;

  /**
   * Typed as plain View, so only View methods apply without a cast. viewRunningDuration shares its
   * name with a field in the sensor binding, but each binding looks it up under its own root.
   */
  @NonNull
  public final View viewParking;

  @NonNull
  public final View viewRunningDistance;

  @NonNull
  public final View viewRunningDuration;

  /**
   * Private: bind is the only caller and has already checked every argument for null, so nothing
   * is validated here.
   */
  private FragmentTooltipSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivParking, @NonNull AppCompatImageView ivRunningDistance,
      @NonNull AppCompatImageView ivRunningDuration,
      @NonNull AppCompatTextView tvLastParkingDuration,
      @NonNull AppCompatTextView tvLastParkingDurationLabel,
      @NonNull AppCompatTextView tvLastRunningDistance,
      @NonNull AppCompatTextView tvLastRunningDistanceLabel,
      @NonNull AppCompatTextView tvLastRunningDuration,
      @NonNull AppCompatTextView tvLastRunningDurationLabel, @NonNull AppCompatTextView tvParked,
      @NonNull AppCompatTextView tvParkingLabel,
      @NonNull AppCompatTextView tvRunningDistanceLabel,
      @NonNull AppCompatTextView tvRunningDurationLabel,
      @NonNull AppCompatTextView tvTotalParkingDuration,
      @NonNull AppCompatTextView tvTotalParkingDurationLabel,
      @NonNull AppCompatTextView tvTotalRunningDistance,
      @NonNull AppCompatTextView tvTotalRunningDistanceLabel,
      @NonNull AppCompatTextView tvTotalRunningDuration,
      @NonNull AppCompatTextView tvTotalRunningDurationLabel, @NonNull View viewParking,
      @NonNull View viewRunningDistance, @NonNull View viewRunningDuration) {
    this.rootView = rootView;
    this.ivParking = ivParking;
    this.ivRunningDistance = ivRunningDistance;
    this.ivRunningDuration = ivRunningDuration;
    this.tvLastParkingDuration = tvLastParkingDuration;
    this.tvLastParkingDurationLabel = tvLastParkingDurationLabel;
    this.tvLastRunningDistance = tvLastRunningDistance;
    this.tvLastRunningDistanceLabel = tvLastRunningDistanceLabel;
    this.tvLastRunningDuration = tvLastRunningDuration;
    this.tvLastRunningDurationLabel = tvLastRunningDurationLabel;
    this.tvParked = tvParked;
    this.tvParkingLabel = tvParkingLabel;
    this.tvRunningDistanceLabel = tvRunningDistanceLabel;
    this.tvRunningDurationLabel = tvRunningDurationLabel;
    this.tvTotalParkingDuration = tvTotalParkingDuration;
    this.tvTotalParkingDurationLabel = tvTotalParkingDurationLabel;
    this.tvTotalRunningDistance = tvTotalRunningDistance;
    this.tvTotalRunningDistanceLabel = tvTotalRunningDistanceLabel;
    this.tvTotalRunningDuration = tvTotalRunningDuration;
    this.tvTotalRunningDurationLabel = tvTotalRunningDurationLabel;
    this.viewParking = viewParking;
    this.viewRunningDistance = viewRunningDistance;
    this.viewRunningDuration = viewRunningDuration;
  }

  /**
   * Returns the same ConstraintLayout bind received; every other field is a view found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Follows the same pattern as FragmentTooltipSensorBinding.inflate. It inflates with attach
   * false and adds the root itself, so bind gets the new root rather than the parent. It needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentTooltipSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tooltip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several children are absent. For example,
   * with tvParked and viewParking both missing, tvParked is checked first, so its name is the one
   * in the message. Success needs all twenty-two lookups to return non-null views of the declared
   * types.
   */
  @NonNull
  public static FragmentTooltipSummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A break from any check leaves this block with id still naming the failed lookup, which the
    // code after the block reports. The return inside is reached only when all checks pass.
    missingId: {
      id = R.id.ivParking;
      AppCompatImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.ivRunningDistance;
      AppCompatImageView ivRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningDistance == null) {
        break missingId;
      }

      id = R.id.ivRunningDuration;
      AppCompatImageView ivRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvLastParkingDuration;
      AppCompatTextView tvLastParkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastParkingDuration == null) {
        break missingId;
      }

      id = R.id.tvLastParkingDurationLabel;
      AppCompatTextView tvLastParkingDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastParkingDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDistance;
      AppCompatTextView tvLastRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDistance == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDistanceLabel;
      AppCompatTextView tvLastRunningDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDuration;
      AppCompatTextView tvLastRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDurationLabel;
      AppCompatTextView tvLastRunningDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvParked;
      AppCompatTextView tvParked = ViewBindings.findChildViewById(rootView, id);
      if (tvParked == null) {
        break missingId;
      }

      id = R.id.tvParkingLabel;
      AppCompatTextView tvParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningDistanceLabel;
      AppCompatTextView tvRunningDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningDurationLabel;
      AppCompatTextView tvRunningDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalParkingDuration;
      AppCompatTextView tvTotalParkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParkingDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalParkingDurationLabel;
      AppCompatTextView tvTotalParkingDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParkingDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDistance;
      AppCompatTextView tvTotalRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDistanceLabel;
      AppCompatTextView tvTotalRunningDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDuration;
      AppCompatTextView tvTotalRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDurationLabel;
      AppCompatTextView tvTotalRunningDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDurationLabel == null) {
        break missingId;
      }

      id = R.id.viewParking;
      View viewParking = ViewBindings.findChildViewById(rootView, id);
      if (viewParking == null) {
        break missingId;
      }

      id = R.id.viewRunningDistance;
      View viewRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningDistance == null) {
        break missingId;
      }

      id = R.id.viewRunningDuration;
      View viewRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningDuration == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentTooltipSummaryBinding((ConstraintLayout) rootView, ivParking,
          ivRunningDistance, ivRunningDuration, tvLastParkingDuration, tvLastParkingDurationLabel,
          tvLastRunningDistance, tvLastRunningDistanceLabel, tvLastRunningDuration,
          tvLastRunningDurationLabel, tvParked, tvParkingLabel, tvRunningDistanceLabel,
          tvRunningDurationLabel, tvTotalParkingDuration, tvTotalParkingDurationLabel,
          tvTotalRunningDistance, tvTotalRunningDistanceLabel, tvTotalRunningDuration,
          tvTotalRunningDurationLabel, viewParking, viewRunningDistance, viewRunningDuration);
    }
    // Converts the failed numeric id into its package:id/entry name for the message. An id with no
    // resource name makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces a missing child at bind time rather than leaving a null
    // field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
