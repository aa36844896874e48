/*
 * Typed references to the playback tooltip panel: the play toggle, the play and pause groups, and
 * the vehicle, time, speed, distance, date range and stop detail views. Here the constructor does
 * the lookups itself through find, so bind only casts the root and constructs the binding, and a
 * missing child throws from inside the constructor. The panel root doubles as
 * bottomSheetPanelMain. With no inflate method, callers bind a view they already have.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

// View binding for R.layout.lay_playback_tooltip
public final class LayPlaybackTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; no lookup is done for it.
   */
  public final LinearLayout bottomSheetPanelMain;
  public final LinearLayout bottomPanel;
  public final LinearLayout peekLayout;
  /**
   * CompoundButton covers toggle buttons, switches and check boxes, so the layout may use any of
   * them under this id.
   */
  public final CompoundButton tbPlay;
  public final View groupPlay;
  public final View groupPause;
  public final TextView tvVehicleNo;
  public final TextView tvTime;
  public final TextView tvDate;
  public final TextView tvSpeedValue;
  public final TextView tvSpeedUnit;
  public final TextView tvDistance;
  public final TextView tvDistanceUnit;
  public final TextView tvFromDate;
  public final TextView tvToDate;
  public final ImageView imgRoute;
  public final ImageView imgReset;
  public final ImageView imgStopIcon;
  public final TextView tvLocation;
  public final TextView tvArrival;
  public final TextView tvDeparture;
  public final TextView tvDuration;
  public final TextView tvAvgSpeed;
  public final TextView tvAlertCount;
  public final TextView tvParking;
  public final TextView tvTotalDistance;

  /**
   * Lookups run in field order; the first missing id aborts construction with its name, and the
   * remaining fields are never assigned.
   */
  private LayPlaybackTooltipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.bottomSheetPanelMain = rootView;
    bottomPanel = find(rootView, R.id.bottomPanel);
    peekLayout = find(rootView, R.id.peekLayout);
    tbPlay = find(rootView, R.id.tbPlay);
    groupPlay = find(rootView, R.id.groupPlay);
    groupPause = find(rootView, R.id.groupPause);
    tvVehicleNo = find(rootView, R.id.tvVehicleNo);
    tvTime = find(rootView, R.id.tvTime);
    tvDate = find(rootView, R.id.tvDate);
    tvSpeedValue = find(rootView, R.id.tvSpeedValue);
    tvSpeedUnit = find(rootView, R.id.tvSpeedUnit);
    tvDistance = find(rootView, R.id.tvDistance);
    tvDistanceUnit = find(rootView, R.id.tvDistanceUnit);
    tvFromDate = find(rootView, R.id.tvFromDate);
    tvToDate = find(rootView, R.id.tvToDate);
    // The field name differs from the resource id img_route; only the id has to match the layout.
    imgRoute = find(rootView, R.id.img_route);
    imgReset = find(rootView, R.id.imgReset);
    imgStopIcon = find(rootView, R.id.imgStopIcon);
    tvLocation = find(rootView, R.id.tvLocation);
    tvArrival = find(rootView, R.id.tvArrival);
    tvDeparture = find(rootView, R.id.tvDeparture);
    tvDuration = find(rootView, R.id.tvDuration);
    tvAvgSpeed = find(rootView, R.id.tvAvgSpeed);
    tvAlertCount = find(rootView, R.id.tvAlertCount);
    tvParking = find(rootView, R.id.tvParking);
    tvTotalDistance = find(rootView, R.id.tvTotalDistance);
  }

  /**
   * T is inferred from the field being assigned, so no cast appears at the call site; a view of
   * another type under that id throws ClassCastException at the assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackTooltipBinding bind(@NonNull View rootView) {
    // All lookups happen in the constructor; a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    return new LayPlaybackTooltipBinding((LinearLayout) rootView);
  }
}
