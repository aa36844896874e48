/*
 * Binds the lay_tooltip_bottom_sheet layout. inflate builds it, and bind resolves its button,
 * title and message views, checked in that order, into fields of a LinearLayout-rooted binding.
 * The first missing id is reported in a NullPointerException.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;
import com.welratec.report.detail.widget.CustomButton;
import com.welratec.report.detail.widget.CustomTextView;

public final class LayTooltipBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Field names drop the tooltip_ prefix of their ids: button comes from tooltip_button, title
   * from tooltip_title, message from tooltip_message.
   */
  public final CustomButton button;

  public final CustomTextView title;

  public final CustomTextView message;

  private LayTooltipBottomSheetBinding(LinearLayout rootView, CustomButton button,
      CustomTextView title, CustomTextView message) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.message = message;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root without parent layout params.
   */
  public static LayTooltipBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayTooltipBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tooltip_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayTooltipBottomSheetBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tooltip_button;
      CustomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_message;
      CustomTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a different root
      // type throws ClassCastException here.
      return new LayTooltipBottomSheetBinding((LinearLayout) rootView, button, title, message);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
