/*
 * Binds the item_filter_radio_tracking_status layout, a RelativeLayout row that pairs a radio
 * button with a status image, a count text, a name text and a plain View under id view_all. bind
 * resolves those five children in order and also exposes the root a second time as container, so
 * container and getRoot return the same RelativeLayout. inflate only builds the tree and delegates
 * to bind, so both paths share the same required-view checks.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.startupvts.R;

public final class ItemFilterRadioTrackingStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final AppCompatTextView count;
  @NonNull
  public final CustomTextView name;
  @NonNull
  public final AppCompatRadioButton radioButton;
  @NonNull
  public final AppCompatImageView status;
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Typed as plain View, so no cast is made and any view class under view_all is accepted.
   */
  @NonNull
  public final View viewAll;

  private ItemFilterRadioTrackingStatusBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView status, @NonNull RelativeLayout container, @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView count, @NonNull CustomTextView name, @NonNull View viewAll) {
    this.rootView = rootView;
    this.status = status;
    this.container = container;
    this.radioButton = radioButton;
    this.count = count;
    this.name = name;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemFilterRadioTrackingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_radio_tracking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterRadioTrackingStatusBinding bind(@NonNull View rootView) {
    int id = R.id.iv_status;
    AppCompatImageView status = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (status != null) {
      // The root is cast here, before the remaining lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even if later children are missing.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.rb_main;
      AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton != null) {
        id = R.id.tv_count;
        AppCompatTextView count = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (count != null) {
          id = R.id.tv_name;
          CustomTextView name = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
          if (name != null) {
            id = R.id.view_all;
            View viewAll = ViewBindings.findChildViewById(rootView, id);
            if (viewAll != null) {
              return new ItemFilterRadioTrackingStatusBinding((RelativeLayout) rootView, status, container, radioButton, count, name, viewAll);
            }
          }
        }
      }
    }
    // id names whichever of iv_status, rb_main, tv_count, tv_name and view_all was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
