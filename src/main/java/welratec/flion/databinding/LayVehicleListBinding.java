/*
 * Binds a view tree whose root is a CardView and exposes twenty-eight typed child views, among
 * them three ReportTextView instances and several plain View instances. inflate creates the tree
 * and passes it to bind, which is the only caller of the private constructor. Rather than throwing
 * at each check, bind runs every lookup inside a labeled block, leaves the block on the first
 * null, and builds one exception after the block from the ID last tried. Reaching the end of the
 * block means all children were found, and the binding is returned from inside it.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.ReportTextView;
import welratec.startupvts.R;

public final class LayVehicleListBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to that class; getRoot returns it with the same
   * type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound from R.id.constraint_speed; several fields here use camelCase names for snake_case IDs
   * (panel_main, tv_date_time, tv_speed, tv_speed_unit), so search the layout by the ID in bind,
   * not by the field name.
   */
  @NonNull
  public final ConstraintLayout constraintSpeed;

  /**
   * Two guidelines are bound separately, this one from R.id.guideline and guideline1 from
   * R.id.guideline1; both IDs must exist in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView fields below, so any ImageView
   * subclass in the layout satisfies this lookup.
   */
  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final AppCompatImageView ivDistance;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivFuelConsumed;

  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final AppCompatTextView tvDateTime;

  /**
   * Typed as ReportTextView, so the element with this ID must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException. The same holds for tvDuration and
   * tvFuelConsumed.
   */
  @NonNull
  public final ReportTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceLabel;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  @NonNull
  public final ReportTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvDurationLabel;

  @NonNull
  public final AppCompatTextView tvDurationSince;

  @NonNull
  public final AppCompatTextView tvDurationValue;

  @NonNull
  public final ReportTextView tvFuelConsumed;

  @NonNull
  public final AppCompatTextView tvFuelConsumedLabel;

  @NonNull
  public final AppCompatTextView tvFuelConsumedValue;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedUnit;

  @NonNull
  public final AppCompatTextView tvVehicleNumber;

  @NonNull
  public final AppCompatTextView txtLocation;

  /**
   * view1, view2, viewDivider, viewStatus and viewVehicleStatusRound are typed as View, so bind
   * accepts any element carrying these IDs.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewVehicleStatusRound;

  /**
   * Private; only bind calls it, after every lookup has returned non-null, and it copies the
   * references without checking them again.
   */
  private LayVehicleListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintSpeed, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView imgVehicle,
      @NonNull AppCompatImageView ivDistance, @NonNull AppCompatImageView ivDuration,
      @NonNull AppCompatImageView ivFuelConsumed, @NonNull ConstraintLayout panelMain,
      @NonNull AppCompatTextView tvDateTime, @NonNull ReportTextView tvDistance,
      @NonNull AppCompatTextView tvDistanceLabel, @NonNull AppCompatTextView tvDistanceValue,
      @NonNull ReportTextView tvDuration, @NonNull AppCompatTextView tvDurationLabel,
      @NonNull AppCompatTextView tvDurationSince, @NonNull AppCompatTextView tvDurationValue,
      @NonNull ReportTextView tvFuelConsumed, @NonNull AppCompatTextView tvFuelConsumedLabel,
      @NonNull AppCompatTextView tvFuelConsumedValue, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvSpeedUnit, @NonNull AppCompatTextView tvVehicleNumber,
      @NonNull AppCompatTextView txtLocation, @NonNull View view1, @NonNull View view2,
      @NonNull View viewDivider, @NonNull View viewStatus, @NonNull View viewVehicleStatusRound) {
    this.rootView = rootView;
    this.constraintSpeed = constraintSpeed;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imgVehicle = imgVehicle;
    this.ivDistance = ivDistance;
    this.ivDuration = ivDuration;
    this.ivFuelConsumed = ivFuelConsumed;
    this.panelMain = panelMain;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDuration = tvDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDurationSince = tvDurationSince;
    this.tvDurationValue = tvDurationValue;
    this.tvFuelConsumed = tvFuelConsumed;
    this.tvFuelConsumedLabel = tvFuelConsumedLabel;
    this.tvFuelConsumedValue = tvFuelConsumedValue;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvVehicleNumber = tvVehicleNumber;
    this.txtLocation = txtLocation;
    this.view1 = view1;
    this.view2 = view2;
    this.viewDivider = viewDivider;
    this.viewStatus = viewStatus;
    this.viewVehicleStatusRound = viewVehicleStatusRound;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the CardView root that bind
    // expects; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.lay_vehicle_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVehicleListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last searched ID after a
    // break; the code after the block reads it to build the message.
    int id;
    // Any null lookup breaks out of this block and skips the return inside it. E.g. if
    // tv_speed_unit is absent, id equals R.id.tv_speed_unit at the break, and the exception names
    // that resource.
    missingId: {
      id = R.id.constraint_speed;
      // The lookups run in declaration order, so when several children are missing, only the first
      // in this order is reported; e.g. constraint_speed would be reported ahead of every other
      // child.
      ConstraintLayout constraintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpeed == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.ivDistance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.ivDuration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.ivFuelConsumed;
      AppCompatImageView ivFuelConsumed = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelConsumed == null) {
        break missingId;
      }

      id = R.id.panel_main;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      ReportTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      AppCompatTextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      ReportTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      AppCompatTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvDurationSince;
      AppCompatTextView tvDurationSince = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSince == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      AppCompatTextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumed;
      ReportTextView tvFuelConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumed == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumedLabel;
      AppCompatTextView tvFuelConsumedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumedLabel == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumedValue;
      AppCompatTextView tvFuelConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumedValue == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      AppCompatTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewVehicleStatusRound;
      View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleStatusRound == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast throws ClassCastException
      // if the root is not a CardView.
      return new LayVehicleListBinding((CardView) rootView, constraintSpeed, guideline, guideline1,
          imgVehicle, ivDistance, ivDuration, ivFuelConsumed, panelMain, tvDateTime, tvDistance,
          tvDistanceLabel, tvDistanceValue, tvDuration, tvDurationLabel, tvDurationSince,
          tvDurationValue, tvFuelConsumed, tvFuelConsumedLabel, tvFuelConsumedValue, tvSpeed,
          tvSpeedUnit, tvVehicleNumber, txtLocation, view1, view2, viewDivider, viewStatus,
          viewVehicleStatusRound);
    }
    // This local String shares the label's name without a clash, because Java keeps labels and
    // variables in separate namespaces; getResourceName gives the ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // concat produces the same text as the + form used in the other bindings, and the exception
    // type is also the same.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
