package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Holds the views of item_table_title; rowLayout is the root LinearLayout itself.
 */
public final class ItemTableTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView icon;

  public final RelativeLayout contentLayout;

  public final LinearLayout rowLayout;

  public final CustomTextView title;

  private ItemTableTitleBinding(LinearLayout rootView, AppCompatImageView icon,
      RelativeLayout contentLayout, LinearLayout rowLayout, CustomTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.rowLayout = rowLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTableTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order icon, content layout, title; the first one absent is the one reported.
   */
  public static ItemTableTitleBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.title_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root throws ClassCastException before the
      // title lookup.
      LinearLayout rowLayout = (LinearLayout) rootView;

      // The title uses the platform text1 id while the other children use ids from this module.
      id = android.R.id.text1;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTableTitleBinding((LinearLayout) rootView, icon, contentLayout, rowLayout,
          title);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
