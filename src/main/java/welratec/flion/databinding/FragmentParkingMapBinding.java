/*
 * Binds the fragment_parking_map layout under a ConstraintLayout root. It covers an app bar, a
 * bottom sheet, a Guideline, a map FrameLayout, a no-data panel with its text, and a parking list.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up seven ids
 * in a fixed order and throws a NullPointerException naming the first missing one. getRoot returns
 * the root given to bind.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.widget.BaseRecyclerView;
import welratec.startupvts.R;

public final class FragmentParkingMapBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout only after every
   * lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Found under R.id.guideLine. It is a real child view, so it must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout mapParking;

  /**
   * The view under R.id.no_data_view is used directly as a RelativeLayout, not wrapped in a
   * binding.
   */
  @NonNull
  public final RelativeLayout noDataPanel;

  /**
   * Found under R.id.rvObject.
   */
  @NonNull
  public final BaseRecyclerView parkingRecycler;

  @NonNull
  public final TextView noDataText;

  private FragmentParkingMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheet,
      @NonNull Guideline guideline, @NonNull FrameLayout mapParking,
      @NonNull RelativeLayout noDataPanel, @NonNull BaseRecyclerView parkingRecycler,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.guideline = guideline;
    this.mapParking = mapParking;
    this.noDataPanel = noDataPanel;
    this.parkingRecycler = parkingRecycler;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs. Attaching is
    // done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingMapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Example:
    // if map_parking is missing, id equals R.id.map_parking, the last three ids are not checked,
    // and the message names map_parking.
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.map_parking;
      FrameLayout mapParking = ViewBindings.findChildViewById(rootView, id);
      if (mapParking == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      RelativeLayout noDataPanel = ViewBindings.findChildViewById(rootView, id);
      if (noDataPanel == null) {
        break missingId;
      }

      id = R.id.rvObject;
      BaseRecyclerView parkingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parkingRecycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // lookups have passed.
      return new FragmentParkingMapBinding((ConstraintLayout) rootView, appBarLayout, bottomSheet,
          guideline, mapParking, noDataPanel, parkingRecycler, noDataText);
    }
    // Reached only through a break. getResourceName turns the id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
