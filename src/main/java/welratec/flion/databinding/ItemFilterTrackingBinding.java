/*
 * Binds the item_filter_tracking layout, a RelativeLayout row with an AppCompatCheckBox (ch_main),
 * a status image (iv_status) and a CustomTextView name (tv_name). bind looks the three up in that
 * order and returns a binding only when all exist; otherwise it throws a NullPointerException
 * naming the first missing id. inflate builds the row from the resource and delegates to bind.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.startupvts.R;

public final class ItemFilterTrackingBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final CustomTextView name;
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final AppCompatImageView status;

  private ItemFilterTrackingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView status, @NonNull CustomTextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.status = status;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemFilterTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTrackingBinding bind(@NonNull View rootView) {
    int id = R.id.ch_main;
    // The cast requires the view under ch_main to be an AppCompatCheckBox or a subclass; otherwise
    // bind fails with ClassCastException rather than the missing-view error.
    AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
    if (checkBox != null) {
      id = R.id.iv_status;
      AppCompatImageView status = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (status != null) {
        id = R.id.tv_name;
        CustomTextView name = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
          return new ItemFilterTrackingBinding((RelativeLayout) rootView, checkBox, status, name);
        }
      }
    }
    // Example: with iv_status absent, id was last set to R.id.iv_status, and that name is reported
    // even if tv_name is also absent, because tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
