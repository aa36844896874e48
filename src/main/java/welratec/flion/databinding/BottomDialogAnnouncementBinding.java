/*
 * Binds the bottom_dialog_announcement layout's tvBottomSheetClose button and tvFullMessage text
 * under a CoordinatorLayout root. Both inflate overloads end in bind, which looks up the two ids
 * in order and throws naming the first one missing.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class BottomDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton tvBottomSheetClose;

  @NonNull
  public final TextView tvFullMessage;

  private BottomDialogAnnouncementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton tvBottomSheetClose, @NonNull TextView tvFullMessage) {
    this.rootView = rootView;
    this.tvBottomSheetClose = tvBottomSheetClose;
    this.tvFullMessage = tvFullMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters; attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static BottomDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, with id holding the missing view's id.
    int id;
    missingId: {
      // Checked before tvFullMessage, so when both views are missing the exception names only
      // tvBottomSheetClose.
      id = R.id.tvBottomSheetClose;
      AppCompatButton tvBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.tvFullMessage;
      TextView tvFullMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other type
      // throws ClassCastException here.
      return new BottomDialogAnnouncementBinding((CoordinatorLayout) rootView, tvBottomSheetClose,
          tvFullMessage);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
