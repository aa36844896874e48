/*
 * Gives typed access to the four views of the activation_page layout: a button, an activation-key
 * text field, a logo image and the activation panel. Flow matches the other bindings: inflate
 * builds the tree and hands its root to bind. bind resolves btn_active, ed_activation_key,
 * img_logo and panel_activation in that order and throws on the first one absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class ActivationPageBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button btnActive;

  public final EditText edActivationKey;

  public final ImageView imgLogo;

  public final ConstraintLayout panelActivation;

  private ActivationPageBinding(CoordinatorLayout rootView, Button btnActive,
      EditText edActivationKey, ImageView imgLogo,
      ConstraintLayout panelActivation) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.edActivationKey = edActivationKey;
    this.imgLogo = imgLogo;
    this.panelActivation = panelActivation;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivationPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivationPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than the parent; attaching,
    // if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of activation_page and is a CoordinatorLayout, or the cast
   * at the return throws ClassCastException.
   */
  public static ActivationPageBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_active;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.ed_activation_key;
      EditText edActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (edActivationKey == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.panel_activation;
      ConstraintLayout panelActivation = ViewBindings.findChildViewById(rootView, id);
      if (panelActivation == null) {
        break missingId;
      }

      return new ActivationPageBinding((CoordinatorLayout) rootView, btnActive, edActivationKey,
          imgLogo, panelActivation);
    }
    // If img_logo is absent, id still holds R.id.img_logo after the break, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
