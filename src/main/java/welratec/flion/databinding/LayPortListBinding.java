/*
 * Binds the lay_port_list layout, whose ConstraintLayout root holds an image and a text view.
 * inflate passes the new root to bind, which checks iv_port and tv_port by id and throws with the
 * first missing one's resource name. The layout field is not looked up: it is the root itself, so
 * layout and getRoot() return the same view.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayPortListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPort;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView tvPort;

  private LayPortListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPort, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView tvPort) {
    this.rootView = rootView;
    this.ivPort = ivPort;
    this.layout = layout;
    this.tvPort = tvPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_port_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPortListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_port;
      AppCompatImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      // No lookup or null check is done here because the root is the view exposed as layout; id
      // still holds R.id.iv_port at this point, but no break can follow.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_port;
      AppCompatTextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      // Root and layout are passed the same object, so changes made through either field affect
      // one view.
      return new LayPortListBinding((ConstraintLayout) rootView, ivPort, layout, tvPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
