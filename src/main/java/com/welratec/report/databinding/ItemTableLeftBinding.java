/*
 * Implements ViewBinding by returning the RelativeLayout held in rootView from getRoot.
 */
package com.welratec.report.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTableLeftBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
