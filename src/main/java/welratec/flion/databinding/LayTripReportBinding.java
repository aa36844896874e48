/*
 * Gathers the views of the trip report layout into one object, so callers reach its card,
 * containers, vehicle image and report text fields through final fields instead of repeated
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up each required child by id, stops at the first one that is missing and throws, and
 * otherwise passes all of them to the private constructor. The object holds nothing beyond these
 * view references, which stay fixed for the life of the binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.ReportTextView;
import welratec.startupvts.R;

/**
 * Every public field is non-null once built, because bind reaches the constructor only after each
 * of its nineteen lookups has found a view.
 */
public final class LayTripReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout first;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final LinearLayout isLay;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvAlertsValue;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvInactiveValue;

  @NonNull
  public final TextView tvMaxValue;

  /**
   * tvOverSpeed, tvRunning and tvTotalTrips are typed ReportTextView, so the layout must declare
   * these ids with that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ReportTextView tvOverSpeed;

  @NonNull
  public final TextView tvOverSpeedValue;

  @NonNull
  public final ReportTextView tvRunning;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final TextView tvTotalStop;

  @NonNull
  public final ReportTextView tvTotalTrips;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Private, so instances come only from bind. Arguments are stored as given, with no checks.
   * Parameter order must match the argument list in bind: many neighbouring parameters share the
   * TextView type, so a swapped pair would still compile and bind the wrong view.
   */
  private LayTripReportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout first, @NonNull ImageView imgVehicle, @NonNull LinearLayout isLay,
      @NonNull LinearLayout second, @NonNull TextView tvAlertValue,
      @NonNull TextView tvAlertsValue, @NonNull TextView tvAvgValue,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvDriver,
      @NonNull TextView tvInactiveValue, @NonNull TextView tvMaxValue,
      @NonNull ReportTextView tvOverSpeed, @NonNull TextView tvOverSpeedValue,
      @NonNull ReportTextView tvRunning, @NonNull TextView tvRunningValue,
      @NonNull TextView tvTotalStop, @NonNull ReportTextView tvTotalTrips,
      @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.first = first;
    this.imgVehicle = imgVehicle;
    this.isLay = isLay;
    this.second = second;
    this.tvAlertValue = tvAlertValue;
    this.tvAlertsValue = tvAlertsValue;
    this.tvAvgValue = tvAvgValue;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDriver = tvDriver;
    this.tvInactiveValue = tvInactiveValue;
    this.tvMaxValue = tvMaxValue;
    this.tvOverSpeed = tvOverSpeed;
    this.tvOverSpeedValue = tvOverSpeedValue;
    this.tvRunning = tvRunning;
    this.tvRunningValue = tvRunningValue;
    this.tvTotalStop = tvTotalStop;
    this.tvTotalTrips = tvTotalTrips;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that bind received, which is the view inflate produced when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static LayTripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; parent, when non-null, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.lay_trip_report, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripReportBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // id that was not found, and the message after the block names it.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById returns the view cast to the inferred type; a view with the right id but
      // an unrelated class fails here with ClassCastException rather than with the missing-view
      // error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.first;
      FrameLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.isLay;
      LinearLayout isLay = ViewBindings.findChildViewById(rootView, id);
      if (isLay == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.tv_alertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_alertsValue;
      TextView tvAlertsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsValue == null) {
        break missingId;
      }

      id = R.id.tv_avgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_inactiveValue;
      TextView tvInactiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveValue == null) {
        break missingId;
      }

      id = R.id.tv_maxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_overSpeed;
      ReportTextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_overSpeedValue;
      TextView tvOverSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_running;
      ReportTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tv_runningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      id = R.id.tv_total_stop;
      TextView tvTotalStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStop == null) {
        break missingId;
      }

      id = R.id.tvTotalTrips;
      ReportTextView tvTotalTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrips == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new LayTripReportBinding((RelativeLayout) rootView, cardView, first, imgVehicle, isLay,
          second, tvAlertValue, tvAlertsValue, tvAvgValue, tvDistanceValue, tvDriver,
          tvInactiveValue, tvMaxValue, tvOverSpeed, tvOverSpeedValue, tvRunning, tvRunningValue,
          tvTotalStop, tvTotalTrips, tvVehicle);
    }
    // getResourceName turns the failing integer id into its full resource name. For example, if
    // card_view and first are present but imgVehicle is absent, the break leaves id at
    // R.id.imgVehicle and the message names that entry. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
