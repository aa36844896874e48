/*
 * Binds the table_checkbox layout. It resolves a checkbox by the platform checkbox id and exposes
 * the LinearLayout root both as getRoot() and as container.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;

public final class TableCheckboxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatCheckBox checkbox;

  public final LinearLayout container;

  private TableCheckboxBinding(LinearLayout rootView, AppCompatCheckBox checkbox,
      LinearLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TableCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind always gets the layout root. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.table_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TableCheckboxBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A missing checkbox breaks out with id still set to android.R.id.checkbox, which the
      // exception then names.
      id = android.R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // container is the root cast, not a separate child. A root that is not a LinearLayout throws
      // ClassCastException here, before construction.
      LinearLayout container = (LinearLayout) rootView;

      return new TableCheckboxBinding((LinearLayout) rootView, checkbox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
