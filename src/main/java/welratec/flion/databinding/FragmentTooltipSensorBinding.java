/*
 * Binds the views of the fragment_tooltip_sensor layout to typed fields, so callers can reach each
 * tooltip row, the battery block and its text views without their own id lookups. inflate builds
 * the view tree from that layout and hands its root to bind. bind finds each required child by id,
 * stops at the first one absent, and otherwise passes them all to the private constructor. The
 * resulting object holds only final references taken at bind time, and getRoot gives back the
 * outer LinearLayout for the caller to display.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.TooltipRow;
import welratec.startupvts.R;

public final class FragmentTooltipSensorBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts whatever view it receives to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TooltipRow field is required: bind throws if the layout lacks any one of them, so a row
   * cannot be dropped from the layout without also removing its field and lookup.
   */
  @NonNull
  public final TooltipRow altitudeRow;

  @NonNull
  public final TooltipRow angleRow;

  @NonNull
  public final TooltipRow areaCodeRow;

  /**
   * Filled from the child whose id is batteryRow, not batteryLayout, so renaming the field or that
   * id means keeping the lookup in bind in step by hand.
   */
  @NonNull
  public final ConstraintLayout batteryLayout;

  @NonNull
  public final TooltipRow cellIdRow;

  @NonNull
  public final TooltipRow cellProviderPortRow;

  @NonNull
  public final TooltipRow cellProviderRow;

  @NonNull
  public final TooltipRow door1Row;

  @NonNull
  public final TooltipRow door2Row;

  @NonNull
  public final TooltipRow door3Row;

  @NonNull
  public final TooltipRow door4Row;

  @NonNull
  public final TooltipRow externalPowerRow;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one shows or hides its referenced views as one unit.
   */
  @NonNull
  public final Group groupBatteryPercentage;

  /**
   * Works the same way as groupBatteryPercentage, for the set of views this group references.
   */
  @NonNull
  public final Group groupBatteryVoltage;

  @NonNull
  public final TooltipRow gsmRow;

  @NonNull
  public final TooltipRow hDopRow;

  @NonNull
  public final TooltipRow humidityRow;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final TooltipRow movementRow;

  @NonNull
  public final TooltipRow networkModeRow;

  @NonNull
  public final TooltipRow oilPressureRow;

  @NonNull
  public final TooltipRow pDopRow;

  @NonNull
  public final TooltipRow rpmRow;

  @NonNull
  public final TooltipRow satelliteRow;

  @NonNull
  public final TooltipRow seatBeltRow;

  @NonNull
  public final TooltipRow sleepModeRow;

  @NonNull
  public final AppCompatTextView tvBatteryLabel;

  @NonNull
  public final AppCompatTextView tvBatteryPercentage;

  @NonNull
  public final AppCompatTextView tvBatteryPercentageLabel;

  @NonNull
  public final AppCompatTextView tvInternalBatteryVoltage;

  @NonNull
  public final AppCompatTextView tvInternalBatteryVoltageLabel;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewRunningDuration;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself copies the references without checks.
   */
  private FragmentTooltipSensorBinding(@NonNull LinearLayout rootView,
      @NonNull TooltipRow altitudeRow, @NonNull TooltipRow angleRow,
      @NonNull TooltipRow areaCodeRow, @NonNull ConstraintLayout batteryLayout,
      @NonNull TooltipRow cellIdRow, @NonNull TooltipRow cellProviderPortRow,
      @NonNull TooltipRow cellProviderRow, @NonNull TooltipRow door1Row,
      @NonNull TooltipRow door2Row, @NonNull TooltipRow door3Row, @NonNull TooltipRow door4Row,
      @NonNull TooltipRow externalPowerRow, @NonNull Group groupBatteryPercentage,
      @NonNull Group groupBatteryVoltage, @NonNull TooltipRow gsmRow, @NonNull TooltipRow hDopRow,
      @NonNull TooltipRow humidityRow, @NonNull AppCompatImageView ivBattery,
      @NonNull TooltipRow movementRow, @NonNull TooltipRow networkModeRow,
      @NonNull TooltipRow oilPressureRow, @NonNull TooltipRow pDopRow, @NonNull TooltipRow rpmRow,
      @NonNull TooltipRow satelliteRow, @NonNull TooltipRow seatBeltRow,
      @NonNull TooltipRow sleepModeRow, @NonNull AppCompatTextView tvBatteryLabel,
      @NonNull AppCompatTextView tvBatteryPercentage,
      @NonNull AppCompatTextView tvBatteryPercentageLabel,
      @NonNull AppCompatTextView tvInternalBatteryVoltage,
      @NonNull AppCompatTextView tvInternalBatteryVoltageLabel, @NonNull View viewRunningDuration) {
    this.rootView = rootView;
    this.altitudeRow = altitudeRow;
    this.angleRow = angleRow;
    this.areaCodeRow = areaCodeRow;
    this.batteryLayout = batteryLayout;
    this.cellIdRow = cellIdRow;
    this.cellProviderPortRow = cellProviderPortRow;
    this.cellProviderRow = cellProviderRow;
    this.door1Row = door1Row;
    this.door2Row = door2Row;
    this.door3Row = door3Row;
    this.door4Row = door4Row;
    this.externalPowerRow = externalPowerRow;
    this.groupBatteryPercentage = groupBatteryPercentage;
    this.groupBatteryVoltage = groupBatteryVoltage;
    this.gsmRow = gsmRow;
    this.hDopRow = hDopRow;
    this.humidityRow = humidityRow;
    this.ivBattery = ivBattery;
    this.movementRow = movementRow;
    this.networkModeRow = networkModeRow;
    this.oilPressureRow = oilPressureRow;
    this.pDopRow = pDopRow;
    this.rpmRow = rpmRow;
    this.satelliteRow = satelliteRow;
    this.seatBeltRow = seatBeltRow;
    this.sleepModeRow = sleepModeRow;
    this.tvBatteryLabel = tvBatteryLabel;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBatteryPercentageLabel = tvBatteryPercentageLabel;
    this.tvInternalBatteryVoltage = tvInternalBatteryVoltage;
    this.tvInternalBatteryVoltageLabel = tvInternalBatteryVoltageLabel;
    this.viewRunningDuration = viewRunningDuration;
  }

  /**
   * Returns the same object bind received, so the other fields are all descendants of this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false and then adds the root by hand, because
   * LayoutInflater.inflate with attach set to true returns the parent rather than the new root,
   * which bind needs. Passing parent still lets the inflater build layout params for the root.
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentTooltipSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tooltip_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order. id always holds the one being tried, so when a
   * lookup returns null the break skips the return and the code below names exactly that id.
   * Example: if altitudeRow is found but angleRow is not, id is R.id.angleRow at the break, and
   * the message ends in id/angleRow. Each lookup is typed by the variable it assigns to, so a
   * child of the wrong class throws ClassCastException instead of this message.
   */
  @NonNull
  public static FragmentTooltipSensorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Labeled block: each break leaves it with id still set to the failed lookup. Only a run where
    // every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.altitudeRow;
      TooltipRow altitudeRow = ViewBindings.findChildViewById(rootView, id);
      if (altitudeRow == null) {
        break missingId;
      }

      id = R.id.angleRow;
      TooltipRow angleRow = ViewBindings.findChildViewById(rootView, id);
      if (angleRow == null) {
        break missingId;
      }

      id = R.id.areaCodeRow;
      TooltipRow areaCodeRow = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeRow == null) {
        break missingId;
      }

      // The id looked up here differs from the name of the field it fills.
      id = R.id.batteryRow;
      ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.cellIdRow;
      TooltipRow cellIdRow = ViewBindings.findChildViewById(rootView, id);
      if (cellIdRow == null) {
        break missingId;
      }

      id = R.id.cellProviderPortRow;
      TooltipRow cellProviderPortRow = ViewBindings.findChildViewById(rootView, id);
      if (cellProviderPortRow == null) {
        break missingId;
      }

      id = R.id.cellProviderRow;
      TooltipRow cellProviderRow = ViewBindings.findChildViewById(rootView, id);
      if (cellProviderRow == null) {
        break missingId;
      }

      id = R.id.door1Row;
      TooltipRow door1Row = ViewBindings.findChildViewById(rootView, id);
      if (door1Row == null) {
        break missingId;
      }

      id = R.id.door2Row;
      TooltipRow door2Row = ViewBindings.findChildViewById(rootView, id);
      if (door2Row == null) {
        break missingId;
      }

      id = R.id.door3Row;
      TooltipRow door3Row = ViewBindings.findChildViewById(rootView, id);
      if (door3Row == null) {
        break missingId;
      }

      id = R.id.door4Row;
      TooltipRow door4Row = ViewBindings.findChildViewById(rootView, id);
      if (door4Row == null) {
        break missingId;
      }

      id = R.id.externalPowerRow;
      TooltipRow externalPowerRow = ViewBindings.findChildViewById(rootView, id);
      if (externalPowerRow == null) {
        break missingId;
      }

      // Group objects are looked up like any other child and must be present in the layout too.
      id = R.id.groupBatteryPercentage;
      Group groupBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.groupBatteryVoltage;
      Group groupBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.gsmRow;
      TooltipRow gsmRow = ViewBindings.findChildViewById(rootView, id);
      if (gsmRow == null) {
        break missingId;
      }

      id = R.id.hDopRow;
      TooltipRow hDopRow = ViewBindings.findChildViewById(rootView, id);
      if (hDopRow == null) {
        break missingId;
      }

      id = R.id.humidityRow;
      TooltipRow humidityRow = ViewBindings.findChildViewById(rootView, id);
      if (humidityRow == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.movementRow;
      TooltipRow movementRow = ViewBindings.findChildViewById(rootView, id);
      if (movementRow == null) {
        break missingId;
      }

      id = R.id.networkModeRow;
      TooltipRow networkModeRow = ViewBindings.findChildViewById(rootView, id);
      if (networkModeRow == null) {
        break missingId;
      }

      id = R.id.oilPressureRow;
      TooltipRow oilPressureRow = ViewBindings.findChildViewById(rootView, id);
      if (oilPressureRow == null) {
        break missingId;
      }

      id = R.id.pDopRow;
      TooltipRow pDopRow = ViewBindings.findChildViewById(rootView, id);
      if (pDopRow == null) {
        break missingId;
      }

      id = R.id.rpmRow;
      TooltipRow rpmRow = ViewBindings.findChildViewById(rootView, id);
      if (rpmRow == null) {
        break missingId;
      }

      id = R.id.satelliteRow;
      TooltipRow satelliteRow = ViewBindings.findChildViewById(rootView, id);
      if (satelliteRow == null) {
        break missingId;
      }

      id = R.id.seatBeltRow;
      TooltipRow seatBeltRow = ViewBindings.findChildViewById(rootView, id);
      if (seatBeltRow == null) {
        break missingId;
      }

      id = R.id.sleepModeRow;
      TooltipRow sleepModeRow = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeRow == null) {
        break missingId;
      }

      id = R.id.tvBatteryLabel;
      AppCompatTextView tvBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLabel == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      AppCompatTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentageLabel;
      AppCompatTextView tvBatteryPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentageLabel == null) {
        break missingId;
      }

      id = R.id.tvInternalBatteryVoltage;
      AppCompatTextView tvInternalBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tvInternalBatteryVoltageLabel;
      AppCompatTextView tvInternalBatteryVoltageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalBatteryVoltageLabel == null) {
        break missingId;
      }

      id = R.id.viewRunningDuration;
      View viewRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningDuration == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentTooltipSensorBinding((LinearLayout) rootView, altitudeRow, angleRow,
          areaCodeRow, batteryLayout, cellIdRow, cellProviderPortRow, cellProviderRow, door1Row,
          door2Row, door3Row, door4Row, externalPowerRow, groupBatteryPercentage,
          groupBatteryVoltage, gsmRow, hDopRow, humidityRow, ivBattery, movementRow,
          networkModeRow, oilPressureRow, pDopRow, rpmRow, satelliteRow, seatBeltRow,
          sleepModeRow, tvBatteryLabel, tvBatteryPercentage, tvBatteryPercentageLabel,
          tvInternalBatteryVoltage, tvInternalBatteryVoltageLabel, viewRunningDuration);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // points at the exact layout entry. getResourceName throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, rather than through a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
