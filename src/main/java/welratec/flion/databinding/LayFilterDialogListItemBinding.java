/*
 * Binds the lay_filter_dialog_list_item layout: a ConstraintLayout root holding a plain View, an
 * AppCompatCheckBox and an AppCompatTextView. inflate builds the tree and calls bind, which looks
 * the children up by ID and throws on the first one absent. The layout field and the root are the
 * same ConstraintLayout object.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayFilterDialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView valueTextView;

  private LayFilterDialogListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View button,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.layout = layout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root for bind. When attachToParent is
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_filter_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterDialogListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnDialogListItem;
      // Typed as View, so any view carrying btnDialogListItem satisfies this lookup.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chkValue;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // No lookup here: the root is itself the layout, and findChildViewById searches only beneath
      // the root, so the root is cast instead. A root of another type throws ClassCastException at
      // this point, before tvValue is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvValue;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new LayFilterDialogListItemBinding((ConstraintLayout) rootView, button, checkBox,
          layout, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
