/*
 * Binds the lay_receiver_list layout, a ConstraintLayout root with one text view, tvScheduleName.
 * inflate creates the view tree and hands its root to bind. Because bind needs only one lookup, it
 * checks that id directly instead of tracking the last id tried. It throws a NullPointerException
 * naming tvScheduleName when that view is absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayReceiverListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView tvScheduleName;

  private LayReceiverListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView tvScheduleName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvScheduleName = tvScheduleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_receiver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReceiverListBinding bind(@NonNull View rootView) {
    // layout is the root cast to ConstraintLayout, so layout and getRoot() are the same view. The
    // cast runs before the child lookup, so a root of the wrong type fails with ClassCastException
    // even if the child exists.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    AppCompatTextView tvScheduleName = ViewBindings.findChildViewById(rootView, R.id.tvScheduleName);
    if (tvScheduleName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvScheduleName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayReceiverListBinding((ConstraintLayout) rootView, layout, tvScheduleName);
  }
}
