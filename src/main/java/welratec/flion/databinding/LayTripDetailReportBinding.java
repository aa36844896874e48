/*
 * Binds a layout whose root is a RelativeLayout to typed references to its CardView and 13 text
 * views, following the same inflate-then-bind pattern. inflate creates the tree, attaches it only
 * when asked, and passes it to bind. bind resolves each id in turn and throws, naming the first
 * one missing. Ids come from the imported welratec.startupvts R class, so they appear unqualified
 * here.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

/**
 * All fields are final. The CardView here is a child, not the root, unlike the CardView-rooted
 * travel summary binding.
 */
public final class LayTripDetailReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id card_view; the field name is the camel-case form of the snake_case id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvAlertValue;

  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvAvgSpeedValue;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvReachLocation;

  @NonNull
  public final AppCompatTextView tvReachTime;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTrip;

  /**
   * Private; bind is its only caller and passes 15 views in parameter order, with nothing checked
   * here.
   */
  private LayTripDetailReportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAlertValue,
      @NonNull AppCompatTextView tvAvgSpeed, @NonNull AppCompatTextView tvAvgSpeedValue,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceValue,
      @NonNull AppCompatTextView tvDriver, @NonNull AppCompatTextView tvMax,
      @NonNull AppCompatTextView tvReachLocation, @NonNull AppCompatTextView tvReachTime,
      @NonNull AppCompatTextView tvStartLocation, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTrip) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvAlert = tvAlert;
    this.tvAlertValue = tvAlertValue;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedValue = tvAvgSpeedValue;
    this.tvDistance = tvDistance;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDriver = tvDriver;
    this.tvMax = tvMax;
    this.tvReachLocation = tvReachLocation;
    this.tvReachTime = tvReachTime;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
    this.tvTrip = tvTrip;
  }

  /**
   * Narrowed to RelativeLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTripDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but never lets the inflater attach, so root is always
    // the inflated layout itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lay_trip_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripDetailReportBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field-name order. If both tv_driver and tv_trip are absent, only tv_driver is
    // reported, because the break at the first null ends the search.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertValue;
      AppCompatTextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedValue;
      AppCompatTextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_max;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvReachLocation;
      AppCompatTextView tvReachLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReachLocation == null) {
        break missingId;
      }

      id = R.id.tvReachTime;
      AppCompatTextView tvReachTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReachTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_trip;
      AppCompatTextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all 14 children are found, so a wrong root type
      // gives ClassCastException instead of the missing-view message.
      return new LayTripDetailReportBinding((RelativeLayout) rootView, cardView, tvAlert,
          tvAlertValue, tvAvgSpeed, tvAvgSpeedValue, tvDistance, tvDistanceValue, tvDriver, tvMax,
          tvReachLocation, tvReachTime, tvStartLocation, tvStartTime, tvTrip);
    }
    // Turns the failing id into its package:type/entry name so the message is readable rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
