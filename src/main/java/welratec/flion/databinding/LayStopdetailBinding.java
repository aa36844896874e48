/*
 * Gives typed access to the stop-detail layout: a RelativeLayout root holding a CardView, a
 * FrameLayout, two LinearLayouts, an ImageView, ten text views and one plain view. inflate creates
 * the view tree, and bind finds all sixteen children by id in declaration order before passing
 * them to the private constructor. bind stops at the first missing child and throws, so an
 * instance exists only when all sixteen were found.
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

import welratec.startupvts.R;

/**
 * All sixteen child fields are public and final and hold references to the live views, so text set
 * through a field shows in the displayed layout.
 */
public final class LayStopdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * first is a FrameLayout, while second and third are LinearLayouts; the lookups in bind fix
   * these types, so changing a container's class in the layout requires changing the field type to
   * match.
   */
  @NonNull
  public final FrameLayout first;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvArrDate;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvDepDate;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvParkingValue;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * A plain View field found under R.id.view; bind checks only that it is present.
   */
  @NonNull
  public final View view;

  /**
   * Arguments map one-to-one onto fields, in the same order as the lookups in bind; ten parameters
   * share the TextView type, so swapping two of them would still compile but wire the wrong views.
   */
  private LayStopdetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout first, @NonNull ImageView imgStop, @NonNull LinearLayout second,
      @NonNull LinearLayout third, @NonNull TextView tvAlertValue, @NonNull TextView tvArrDate,
      @NonNull TextView tvArrTime, @NonNull TextView tvDepDate, @NonNull TextView tvDepTime,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvDurationValue,
      @NonNull TextView tvLocationValue, @NonNull TextView tvParkingValue,
      @NonNull TextView tvSpeedValue, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.first = first;
    this.imgStop = imgStop;
    this.second = second;
    this.third = third;
    this.tvAlertValue = tvAlertValue;
    this.tvArrDate = tvArrDate;
    this.tvArrTime = tvArrTime;
    this.tvDepDate = tvDepDate;
    this.tvDepTime = tvDepTime;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDurationValue = tvDurationValue;
    this.tvLocationValue = tvLocationValue;
    this.tvParkingValue = tvParkingValue;
    this.tvSpeedValue = tvSpeedValue;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStopdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the flag, so bind receives the layout root rather
    // than the parent; attaching, if requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_stopdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStopdetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups search beneath the root only: a child nested at any depth under it is found, but
      // the root itself cannot match.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.first;
      FrameLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.imgStop;
      ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tv_AlertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_ArrDate;
      TextView tvArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrDate == null) {
        break missingId;
      }

      id = R.id.tv_ArrTime;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tv_DepDate;
      TextView tvDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepDate == null) {
        break missingId;
      }

      id = R.id.tv_DepTime;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tv_DistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_DurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_LocationValue;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_ParkingValue;
      TextView tvParkingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingValue == null) {
        break missingId;
      }

      id = R.id.tv_SpeedValue;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      // R.id.view is checked last, so its absence is reported only when all fifteen earlier
      // children exist.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is then cast to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new LayStopdetailBinding((RelativeLayout) rootView, cardView, first, imgStop, second,
          third, tvAlertValue, tvArrDate, tvArrTime, tvDepDate, tvDepTime, tvDistanceValue,
          tvDurationValue, tvLocationValue, tvParkingValue, tvSpeedValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
