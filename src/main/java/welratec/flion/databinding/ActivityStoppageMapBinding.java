/*
 * Binds the stoppage map layout to typed references. inflate builds the tree from
 * R.layout.activity_stoppage_map and hands its root to bind, which finds the map container, top
 * app bar and map type spinner, then stores them in final fields. Callers use getRoot as the
 * screen content and the fields to reach the child views; bind also works on a tree that is
 * already inflated.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.startupvts.R;

public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final AppBarLayout panelTop;

  @NonNull
  public final Spinner spinnerMapType;

  private ActivityStoppageMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull AppBarLayout panelTop,
      @NonNull Spinner spinnerMapType) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.panelTop = panelTop;
    this.spinnerMapType = spinnerMapType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it. attachToRoot stays false
    // so the inflater returns the layout's own root, which bind needs, rather than parent. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The layout id is panel_top while the field is panelTop.
      id = R.id.panel_top;
      AppBarLayout panelTop = ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      id = R.id.spinnerMapType;
      Spinner spinnerMapType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMapType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException even when all three children are found.
      return new ActivityStoppageMapBinding((RelativeLayout) rootView, mapContainer, panelTop,
          spinnerMapType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
