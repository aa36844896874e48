/*
 * Binds the live tooltip layout, whose LinearLayout root holds five TooltipRow entries (alert,
 * driver, fuel, nearby and street view) plus odometer and work-hour sections. Those sections are
 * built from icons, value and label text views, plain anchor views and a RelativeLayout row.
 * inflate creates the layout detached, attaches it on request and delegates to bind. bind resolves
 * all fourteen children in a fixed order and builds the holder, or throws naming the first absent
 * ID. The private constructor sets every field once.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.TooltipRow;
import welratec.startupvts.R;

public final class FragmentTooltipLiveBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot.
   */
  private final LinearLayout rootView;

  public final TooltipRow alertRow;

  public final TooltipRow driverRow;

  public final TooltipRow fuelRow;

  public final AppCompatImageView ivOdometerIcon;

  public final AppCompatImageView ivWorkHourIcon;

  public final TooltipRow nearByRow;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind.
   */
  public final View odometerLineAnchor;

  public final TooltipRow streetViewRow;

  public final AppCompatTextView tvOdometer;

  public final AppCompatTextView tvOdometerLabel;

  public final AppCompatTextView tvWorkHour;

  public final AppCompatTextView tvWorkHourLabel;

  /**
   * Like odometerLineAnchor, typed as plain View, so any view class with this ID is accepted.
   */
  public final View workHourLineAnchor;

  /**
   * Declared as RelativeLayout, so the assignment in bind throws ClassCastException if the view
   * with this ID is of another class.
   */
  public final RelativeLayout workHourRow;

  private FragmentTooltipLiveBinding(LinearLayout rootView, TooltipRow alertRow,
      TooltipRow driverRow, TooltipRow fuelRow, AppCompatImageView ivOdometerIcon,
      AppCompatImageView ivWorkHourIcon, TooltipRow nearByRow, View odometerLineAnchor,
      TooltipRow streetViewRow, AppCompatTextView tvOdometer, AppCompatTextView tvOdometerLabel,
      AppCompatTextView tvWorkHour, AppCompatTextView tvWorkHourLabel, View workHourLineAnchor,
      RelativeLayout workHourRow) {
    this.rootView = rootView;
    this.alertRow = alertRow;
    this.driverRow = driverRow;
    this.fuelRow = fuelRow;
    this.ivOdometerIcon = ivOdometerIcon;
    this.ivWorkHourIcon = ivWorkHourIcon;
    this.nearByRow = nearByRow;
    this.odometerLineAnchor = odometerLineAnchor;
    this.streetViewRow = streetViewRow;
    this.tvOdometer = tvOdometer;
    this.tvOdometerLabel = tvOdometerLabel;
    this.tvWorkHour = tvWorkHour;
    this.tvWorkHourLabel = tvWorkHourLabel;
    this.workHourLineAnchor = workHourLineAnchor;
    this.workHourRow = workHourRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTooltipLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater derive layout parameters from it while
    // still returning the LinearLayout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_tooltip_live, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTooltipLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it set to the missing child; for
    // example, if alertRow, driverRow and fuelRow resolve but ivOdometerIcon does not, the message
    // names ivOdometerIcon and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.alertRow;
      TooltipRow alertRow = ViewBindings.findChildViewById(rootView, id);
      if (alertRow == null) {
        break missingId;
      }

      id = R.id.driverRow;
      TooltipRow driverRow = ViewBindings.findChildViewById(rootView, id);
      if (driverRow == null) {
        break missingId;
      }

      id = R.id.fuelRow;
      TooltipRow fuelRow = ViewBindings.findChildViewById(rootView, id);
      if (fuelRow == null) {
        break missingId;
      }

      id = R.id.ivOdometerIcon;
      AppCompatImageView ivOdometerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOdometerIcon == null) {
        break missingId;
      }

      id = R.id.ivWorkHourIcon;
      AppCompatImageView ivWorkHourIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkHourIcon == null) {
        break missingId;
      }

      id = R.id.nearByRow;
      TooltipRow nearByRow = ViewBindings.findChildViewById(rootView, id);
      if (nearByRow == null) {
        break missingId;
      }

      id = R.id.odometerLineAnchor;
      // The result is accepted as a View of any class; only its presence is checked.
      View odometerLineAnchor = ViewBindings.findChildViewById(rootView, id);
      if (odometerLineAnchor == null) {
        break missingId;
      }

      id = R.id.streetViewRow;
      TooltipRow streetViewRow = ViewBindings.findChildViewById(rootView, id);
      if (streetViewRow == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      AppCompatTextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.tvOdometerLabel;
      AppCompatTextView tvOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerLabel == null) {
        break missingId;
      }

      id = R.id.tvWorkHour;
      AppCompatTextView tvWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHour == null) {
        break missingId;
      }

      id = R.id.tvWorkHourLabel;
      AppCompatTextView tvWorkHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHourLabel == null) {
        break missingId;
      }

      id = R.id.workHourLineAnchor;
      View workHourLineAnchor = ViewBindings.findChildViewById(rootView, id);
      if (workHourLineAnchor == null) {
        break missingId;
      }

      id = R.id.workHourRow;
      // This is the last lookup, so passing it means all fourteen children were found.
      RelativeLayout workHourRow = ViewBindings.findChildViewById(rootView, id);
      if (workHourRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentTooltipLiveBinding((LinearLayout) rootView, alertRow, driverRow, fuelRow,
          ivOdometerIcon, ivWorkHourIcon, nearByRow, odometerLineAnchor, streetViewRow, tvOdometer,
          tvOdometerLabel, tvWorkHour, tvWorkHourLabel, workHourLineAnchor, workHourRow);
    }
    // The resource name, not the raw integer, goes into the exception so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
