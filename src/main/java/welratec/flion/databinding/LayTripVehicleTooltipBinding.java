/*
 * Gathers the views of the trip vehicle tooltip layout into one object of final fields: text views
 * for alert, speed, distance, duration, location, running and driver values and their labels, icon
 * images, marker views, nested panels and a floating action button. bind takes a view the caller
 * has already built and looks up each required child by id in a fixed order. On the first missing
 * id it throws with that id's name; otherwise it passes every view to the private constructor. The
 * root is exposed twice, privately behind getRoot and publicly as panelAndroid.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.startupvts.R;

/**
 * Every field is non-null once built, because the constructor is reached only after all
 * thirty-eight lookups in bind have found a view.
 */
public final class LayTripVehicleTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several field names differ from their layout ids: alertText comes from tvAlert, tvText from
   * tv_, maxDurationLabel from tv_max, totalDurationLabel from tv_total and idleDurationLabel from
   * tv_idle_label. Match fields to the layout by the ids used in bind, not by field name.
   */
  @NonNull
  public final AppCompatTextView alertText;

  @NonNull
  public final TextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView avgSpeedText;

  @NonNull
  public final TextView avgSpeedTvLabel;

  /**
   * bottomShadow, btnDriver, panelPort and the view fields near the end are typed as plain View.
   * Only View methods are reachable through them without a cast, and the layout may use any view
   * class for these ids.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View btnDriver;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final AppCompatTextView endLocationText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView idleDurationLabel;

  @NonNull
  public final AppCompatTextView idleDurationText;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCircleOne;

  @NonNull
  public final AppCompatImageView ivCircleTwo;

  @NonNull
  public final AppCompatImageView ivDistance;

  @NonNull
  public final AppCompatImageView ivDriver;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivDurationTrip;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivSpeed;

  @NonNull
  public final TextView maxDurationLabel;

  @NonNull
  public final AppCompatTextView maxSpeedText;

  /**
   * panelAndroid is the root itself, the same object getRoot returns, so changes made through
   * either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout panelAndroid;

  /**
   * Found by the id panel_main beneath the root, so it is a different ConstraintLayout from
   * panelAndroid.
   */
  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final View panelPort;

  @NonNull
  public final AppCompatTextView runningText;

  @NonNull
  public final AppCompatTextView startLocationText;

  @NonNull
  public final TextView totalDurationLabel;

  @NonNull
  public final AppCompatTextView totalDurationText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewAlert;

  @NonNull
  public final View viewDistance;

  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewLocation;

  @NonNull
  public final View viewSpeed;

  /**
   * Parameter order follows the field declarations, which differs from the order in which bind
   * looks views up. The argument list in bind must follow this signature. Many parameters share
   * the AppCompatImageView, TextView or View types, so a swapped pair would compile and silently
   * bind the wrong view.
   */
  private LayTripVehicleTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alertText, @NonNull TextView appCompatTextView5,
      @NonNull AppCompatTextView avgSpeedText,
      @NonNull TextView avgSpeedTvLabel, @NonNull View bottomShadow,
      @NonNull View btnDriver, @NonNull TextView distanceLabel,
      @NonNull AppCompatTextView distanceText,
      @NonNull TextView driverNameText, @NonNull AppCompatTextView endLocationText,
      @NonNull FloatingActionButton fab,
      @NonNull TextView idleDurationLabel,
      @NonNull AppCompatTextView idleDurationText, @NonNull AppCompatImageView ivAlert,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCircleOne,
      @NonNull AppCompatImageView ivCircleTwo, @NonNull AppCompatImageView ivDistance,
      @NonNull AppCompatImageView ivDriver, @NonNull AppCompatImageView ivDuration,
      @NonNull AppCompatImageView ivDurationTrip, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatImageView ivSpeed,
      @NonNull TextView maxDurationLabel,
      @NonNull AppCompatTextView maxSpeedText, @NonNull ConstraintLayout panelAndroid,
      @NonNull ConstraintLayout panelMain, @NonNull View panelPort,
      @NonNull AppCompatTextView runningText,
      @NonNull AppCompatTextView startLocationText, @NonNull TextView totalDurationLabel,
      @NonNull AppCompatTextView totalDurationText, @NonNull TextView tvText,
      @NonNull View viewAlert, @NonNull View viewDistance, @NonNull View viewDuration,
      @NonNull View viewLocation, @NonNull View viewSpeed) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.appCompatTextView5 = appCompatTextView5;
    this.avgSpeedText = avgSpeedText;
    this.avgSpeedTvLabel = avgSpeedTvLabel;
    this.bottomShadow = bottomShadow;
    this.btnDriver = btnDriver;
    this.distanceLabel = distanceLabel;
    this.distanceText = distanceText;
    this.driverNameText = driverNameText;
    this.endLocationText = endLocationText;
    this.fab = fab;
    this.idleDurationLabel = idleDurationLabel;
    this.idleDurationText = idleDurationText;
    this.ivAlert = ivAlert;
    this.ivArrow = ivArrow;
    this.ivCircleOne = ivCircleOne;
    this.ivCircleTwo = ivCircleTwo;
    this.ivDistance = ivDistance;
    this.ivDriver = ivDriver;
    this.ivDuration = ivDuration;
    this.ivDurationTrip = ivDurationTrip;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.ivSpeed = ivSpeed;
    this.maxDurationLabel = maxDurationLabel;
    this.maxSpeedText = maxSpeedText;
    this.panelAndroid = panelAndroid;
    this.panelMain = panelMain;
    this.panelPort = panelPort;
    this.runningText = runningText;
    this.startLocationText = startLocationText;
    this.totalDurationLabel = totalDurationLabel;
    this.totalDurationText = totalDurationText;
    this.tvText = tvText;
    this.viewAlert = viewAlert;
    this.viewDistance = viewDistance;
    this.viewDuration = viewDuration;
    this.viewLocation = viewLocation;
    this.viewSpeed = viewSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object as panelAndroid: both come from the rootView passed to bind.
    return rootView;
  }

  @NonNull
  public static LayTripVehicleTooltipBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id that was not found,
    // and the message after the block names that id.
    int id;
    missingId: {
      id = R.id.appCompatTextView5;
      // findChildViewById returns the view cast to the declared type; a view with this id but an
      // incompatible class fails here with ClassCastException rather than with the missing-view
      // error.
      TextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.btnDriver;
      View btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      // Typed as the Material FloatingActionButton, so the layout must use that class or a
      // subclass for this id.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_circle_one;
      AppCompatImageView ivCircleOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleOne == null) {
        break missingId;
      }

      id = R.id.iv_circle_two;
      AppCompatImageView ivCircleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleTwo == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      AppCompatImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_duration_trip;
      AppCompatImageView ivDurationTrip = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationTrip == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      AppCompatImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.panel_main;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.panelPort;
      View panelPort = ViewBindings.findChildViewById(rootView, id);
      if (panelPort == null) {
        break missingId;
      }

      // The root layout itself is exposed as a panel as well
      ConstraintLayout panelAndroid = (ConstraintLayout) rootView;

      // The cast above runs before this lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even when one of the later ids would also have been missing.
      id = R.id.tv_;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Which id gets reported depends on this lookup order, not on the field order. For example,
      // if both tvAlert and view_speed are absent, the break happens at tvAlert and the message
      // names tvAlert.
      id = R.id.tvAlert;
      AppCompatTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView avgSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedText == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed_label;
      TextView avgSpeedTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedTvLabel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView endLocationText = ViewBindings.findChildViewById(rootView, id);
      if (endLocationText == null) {
        break missingId;
      }

      id = R.id.tvIdleDuration;
      AppCompatTextView idleDurationText = ViewBindings.findChildViewById(rootView, id);
      if (idleDurationText == null) {
        break missingId;
      }

      id = R.id.tv_idle_label;
      TextView idleDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (idleDurationLabel == null) {
        break missingId;
      }

      // tv_max binds to maxDurationLabel, while tvMaxSpeed below binds to maxSpeedText; the two
      // ids are easy to confuse.
      id = R.id.tv_max;
      TextView maxDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView startLocationText = ViewBindings.findChildViewById(rootView, id);
      if (startLocationText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      // The view_ ids are looked up last, so a missing marker view is reported only when every
      // text view and label above was found.
      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_distance;
      View viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_duration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.view_speed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded. rootView appears twice in this call,
      // as the private root and again as panelAndroid, which is the local cast above.
      return new LayTripVehicleTooltipBinding((ConstraintLayout) rootView, alertText,
          appCompatTextView5, avgSpeedText, avgSpeedTvLabel, bottomShadow, btnDriver,
          distanceLabel, distanceText, driverNameText, endLocationText, fab, idleDurationLabel,
          idleDurationText, ivAlert, ivArrow, ivCircleOne, ivCircleTwo, ivDistance, ivDriver,
          ivDuration, ivDurationTrip, ivLocation, ivPhone, ivSpeed, maxDurationLabel,
          maxSpeedText, panelAndroid, panelMain, panelPort, runningText, startLocationText,
          totalDurationLabel, totalDurationText, tvText, viewAlert, viewDistance, viewDuration,
          viewLocation, viewSpeed);
    }
    // getResourceName turns the integer left in id into its full resource name, so the exception
    // identifies the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
