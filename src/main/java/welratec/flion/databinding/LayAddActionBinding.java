/*
 * Binds the lay_add_action layout, a RelativeLayout with a close image (ivClose) and a title text
 * (tvTitle). bind checks ivClose, then exposes the root as container and checks tvTitle, so
 * container and getRoot return the same object; inflate builds the tree and delegates to bind.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayAddActionBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView close;
  /**
   * The same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout container;
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final AppCompatTextView title;

  private LayAddActionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView close, @NonNull RelativeLayout container, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayAddActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_add_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAddActionBinding bind(@NonNull View rootView) {
    int id = R.id.ivClose;
    AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (close != null) {
      // The root is cast between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tvTitle is checked.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.tvTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        return new LayAddActionBinding((RelativeLayout) rootView, close, container, title);
      }
    }
    // id is R.id.ivClose or R.id.tvTitle, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
