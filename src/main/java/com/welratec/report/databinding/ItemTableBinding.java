/*
 * Wraps the item_table layout. inflate builds the view tree, and bind looks up its icon and text1
 * children by platform ids. It returns a binding whose fields point at those views. A missing
 * child ends bind with a NullPointerException naming that id.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class ItemTableBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final LinearLayout layout;

  public final CustomTextView text1;

  private ItemTableBinding(LinearLayout rootView, ImageView icon, LinearLayout layout,
      CustomTextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.text1 = text1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself and takes its layout
    // params from parent. Attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTableBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failed view; if icon is
      // absent, the message names android.R.id.icon.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is rootView itself cast, so it and getRoot() are the same view. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = android.R.id.text1;
      CustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ItemTableBinding((LinearLayout) rootView, icon, layout, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
