/*
 * Binds the lay_reseller_overview_item layout, a ConstraintLayout root holding an image, ivNext,
 * and a text view, tvResellerName. inflate builds the tree with the parent used only for layout
 * params, attaches it when asked, and passes the root to bind. bind looks both children up by id
 * and throws a NullPointerException naming the first missing one. Otherwise it casts the root and
 * stores it with the two children.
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

public final class LayResellerOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvResellerName;

  private LayResellerOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatTextView tvResellerName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvResellerName = tvResellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayResellerOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout root itself rather than parent, which is what bind
    // needs to cast.
    View root = inflater.inflate(R.layout.lay_reseller_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayResellerOverviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvResellerName;
      AppCompatTextView tvResellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerName == null) {
        break missingId;
      }

      return new LayResellerOverviewItemBinding((ConstraintLayout) rootView, ivNext, tvResellerName);
    }
    // id is R.id.ivNext or R.id.tvResellerName, depending on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
