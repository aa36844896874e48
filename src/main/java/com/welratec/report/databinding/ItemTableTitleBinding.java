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

  public final AppCompatImageView ivSort;

  public final RelativeLayout layTitle;

  public final LinearLayout rowLayout;

  public final CustomTextView text1;

  private ItemTableTitleBinding(LinearLayout rootView, AppCompatImageView ivSort,
      RelativeLayout layTitle, LinearLayout rowLayout, CustomTextView text1) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.layTitle = layTitle;
    this.rowLayout = rowLayout;
    this.text1 = text1;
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
   * Lookups run in order ivSort, layTitle, text1; the first one absent is the one reported.
   */
  public static ItemTableTitleBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root throws ClassCastException before the
      // text1 lookup.
      LinearLayout rowLayout = (LinearLayout) rootView;

      // text1 uses the platform text1 id while the other children use ids from this module.
      id = android.R.id.text1;
      CustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ItemTableTitleBinding((LinearLayout) rootView, ivSort, layTitle, rowLayout,
          text1);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
