/*
 * Binds the fragment_live_tracking layout under a CoordinatorLayout root: three floating buttons,
 * a map container FrameLayout and a MapScaleView. inflate creates the layout and hands the root to
 * bind. bind checks the ids in order and throws a NullPointerException naming the first missing
 * one.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.widget.mapscaleview.MapScaleView;
import welratec.startupvts.R;

public final class FragmentLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself rather than looking up a child.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  /**
   * Floating buttons found under ivLocateMe, ivMapType and ivTraffic respectively.
   */
  @NonNull
  public final FloatingActionButton locateMeButton;

  @NonNull
  public final FloatingActionButton mapTypeButton;

  @NonNull
  public final FloatingActionButton trafficButton;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MapScaleView mapScaleView;

  private FragmentLiveTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainLayout, @NonNull FloatingActionButton locateMeButton,
      @NonNull FloatingActionButton mapTypeButton, @NonNull FloatingActionButton trafficButton,
      @NonNull FrameLayout mapContainer, @NonNull MapScaleView mapScaleView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.locateMeButton = locateMeButton;
    this.mapTypeButton = mapTypeButton;
    this.trafficButton = trafficButton;
    this.mapContainer = mapContainer;
    this.mapScaleView = mapScaleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and attaching happens below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and sets no id. A root of another type throws
      // ClassCastException before any missing-view check can run.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.ivLocateMe;
      FloatingActionButton locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.ivMapType;
      FloatingActionButton mapTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeButton == null) {
        break missingId;
      }

      id = R.id.ivTraffic;
      FloatingActionButton trafficButton = ViewBindings.findChildViewById(rootView, id);
      if (trafficButton == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_scale_view;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      return new FragmentLiveTrackingBinding((CoordinatorLayout) rootView, mainLayout,
          locateMeButton, mapTypeButton, trafficButton, mapContainer, mapScaleView);
    }
    // Reached only through a break. Example: if ivMapType is missing, id still holds
    // R.id.ivMapType, so the message names it, and ivTraffic and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
