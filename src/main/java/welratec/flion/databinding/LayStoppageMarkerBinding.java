/*
 * Binds a stoppage marker layout: a FrameLayout root holding an image view and a text label.
 * Either inflate overload creates the tree and calls bind. bind finds both children by id and
 * builds the binding, or throws naming the first child that is absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayStoppageMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgStoppage;

  @NonNull
  public final TextView tvLabel;

  private LayStoppageMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgStoppage,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgStoppage = imgStoppage;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root receives no parent layout parameters and is not
   * attached; the caller places the view itself.
   */
  @NonNull
  public static LayStoppageMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStoppageMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_stoppage_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_stoppage;
      ImageView imgStoppage = ViewBindings.findChildViewById(rootView, id);
      if (imgStoppage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Both children have been found by this point; the one failure left is the cast of the root
      // to FrameLayout, which throws ClassCastException for any other root type.
      return new LayStoppageMarkerBinding((FrameLayout) rootView, imgStoppage, tvLabel);
    }
    // id still holds the lookup that failed, R.id.img_stoppage or R.id.tv_label, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
