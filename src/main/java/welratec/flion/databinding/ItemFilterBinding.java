/*
 * Binds the item_filter layout, a RelativeLayout row with a CustomCheckBox (id ch_main) and an
 * AppCompatTextView (id tv_name), exposed as checkBox and name. inflate builds the row and
 * delegates to bind, which looks the two views up in that order and builds the binding only when
 * both exist.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomCheckBox;

import welratec.startupvts.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  public final CustomCheckBox checkBox;
  @NonNull
  public final AppCompatTextView name;
  @NonNull
  private final RelativeLayout rootView;

  private ItemFilterBinding(@NonNull RelativeLayout rootView, @NonNull CustomCheckBox checkBox, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // ch_main is checked first, so if both views are missing the error names ch_main; the cast
    // requires the view under this id to be a CustomCheckBox.
    int id = R.id.ch_main;
    CustomCheckBox checkBox = (CustomCheckBox) ViewBindings.findChildViewById(rootView, id);
    if (checkBox != null) {
      id = R.id.tv_name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name != null) {
        // The root is cast to RelativeLayout only after both children are found.
        return new ItemFilterBinding((RelativeLayout) rootView, checkBox, name);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
