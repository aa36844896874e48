/*
 * Binds a layout whose ConstraintLayout root holds one BaseRecyclerView list. It can inflate the
 * layout through the two inflate overloads or wrap an existing root with bind. Both inflate paths
 * end in bind, which throws a NullPointerException naming the list's id if that child is absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.startupvts.R;

public final class LayMissingContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvMissingContactList;

  private LayMissingContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView rvMissingContactList) {
    this.rootView = rootView;
    this.rvMissingContactList = rvMissingContactList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMissingContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no container to build the root's
    // layout params from, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMissingContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives this layout's own root; the parent, when
    // given, only shapes the layout params. Attaching happens next by hand, and if attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.lay_missing_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMissingContactListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMissingContactList;
      BaseRecyclerView rvMissingContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvMissingContactList == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise, only
      // after the list lookup succeeded.
      return new LayMissingContactListBinding((ConstraintLayout) rootView, rvMissingContactList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
