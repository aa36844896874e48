/*
 * Binds the lay_stopreport layout, whose root is a RelativeLayout, to typed references for a
 * CardView, a FrameLayout, an ImageView, two LinearLayouts and eleven TextViews. inflate builds
 * the view hierarchy and passes its root to bind. bind looks up each child by id and constructs
 * the binding only once every child is found. Callers then read the public final fields or call
 * getRoot, and these references never change after construction.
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
 * The root is kept private and reached only through getRoot. Every child reference is public and
 * final, so it stays tied to the hierarchy it was bound from.
 */
public final class LayStopreportBinding implements ViewBinding {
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
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvIdleValue;

  @NonNull
  public final TextView tvInactiveValue;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final TextView tvStopValue;

  @NonNull
  public final TextView tvTotalStop;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Private, so bind is the only way to create an instance. No checks are made here because bind
   * passes only views that its lookups found to be non-null.
   */
  private LayStopreportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout first, @NonNull ImageView imgVehicle, @NonNull LinearLayout isLay,
      @NonNull LinearLayout second, @NonNull TextView tvAlertValue, @NonNull TextView tvAvgValue,
      @NonNull TextView tvCompany, @NonNull TextView tvDistanceValue, @NonNull TextView tvIdleValue,
      @NonNull TextView tvInactiveValue, @NonNull TextView tvMaxValue,
      @NonNull TextView tvRunningValue, @NonNull TextView tvStopValue,
      @NonNull TextView tvTotalStop, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.first = first;
    this.imgVehicle = imgVehicle;
    this.isLay = isLay;
    this.second = second;
    this.tvAlertValue = tvAlertValue;
    this.tvAvgValue = tvAvgValue;
    this.tvCompany = tvCompany;
    this.tvDistanceValue = tvDistanceValue;
    this.tvIdleValue = tvIdleValue;
    this.tvInactiveValue = tvInactiveValue;
    this.tvMaxValue = tvMaxValue;
    this.tvRunningValue = tvRunningValue;
    this.tvStopValue = tvStopValue;
    this.tvTotalStop = tvTotalStop;
    this.tvVehicle = tvVehicle;
  }

  /**
   * Returns the same RelativeLayout that bind received, that is, the top of the inflated
   * lay_stopreport hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation always passes false for attaching, so the inflater returns the layout's own root
   * instead of the parent. The root is then added by hand only when attachToParent is true, and in
   * that case a null parent causes a NullPointerException at addView.
   */
  @NonNull
  public static LayStopreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_stopreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw the missing-view NullPointerException from bind, even after the root has been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayStopreportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips construction, landing in the
    // exception code below. A run where every lookup succeeds returns from inside the block
    // instead.
    missingId: {
      // The lookups run in this fixed order, and the first missing id is the one reported. For
      // example, if card_view and first are found but imgVehicle is not, id holds R.id.imgVehicle
      // at the break, the message names that resource, and isLay and every later id are never
      // searched.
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

      id = R.id.tv_avgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_idleValue;
      TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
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

      id = R.id.tv_runningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      id = R.id.tv_stopValue;
      TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopValue == null) {
        break missingId;
      }

      id = R.id.tv_total_stop;
      TextView tvTotalStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStop == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of any other type throws ClassCastException here,
      // even when all sixteen children were found.
      return new LayStopreportBinding((RelativeLayout) rootView, cardView, first, imgVehicle,
          isLay, second, tvAlertValue, tvAvgValue, tvCompany, tvDistanceValue, tvIdleValue,
          tvInactiveValue, tvMaxValue, tvRunningValue, tvStopValue, tvTotalStop, tvVehicle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
