/*
 * Gives typed access to the two views of the activity_splash layout, a logo image and an
 * activation panel, on a CoordinatorLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up both children by ID and throws a NullPointerException naming the first one
 * missing.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ConstraintLayout panelActivation;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imgLogo, @NonNull ConstraintLayout panelActivation) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.panelActivation = panelActivation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true, a non-null parent gets
    // the root through addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // If img_logo is found but panel_activation is not, the break leaves id at
    // R.id.panel_activation and the message names it. If img_logo is missing, it is reported first
    // and panel_activation is never looked up.
    missingId: {
      id = R.id.img_logo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.panel_activation;
      ConstraintLayout panelActivation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelActivation == null) {
        break missingId;
      }

      return new ActivitySplashBinding((CoordinatorLayout) rootView, imgLogo, panelActivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
