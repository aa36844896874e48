/*
 * Binds the lay_report_textview layout: a ConstraintLayout root with two nested ConstraintLayouts
 * and three text views for a label, a value and a value label. Callers get an instance from either
 * inflate overload, which creates the tree and passes its root to bind, or by calling bind on an
 * existing root. bind resolves the five children in a fixed order. It builds the binding only when
 * all five are present, and otherwise throws with the first missing id's resource name.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayReportTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layLabel;

  @NonNull
  public final ConstraintLayout layValue;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueLabel;

  private LayReportTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layLabel, @NonNull ConstraintLayout layValue,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvValue,
      @NonNull AppCompatTextView tvValueLabel) {
    this.rootView = rootView;
    this.layLabel = layLabel;
    this.layValue = layValue;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvValueLabel = tvValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReportTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReportTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater so that the returned view is the layout root
    // that bind expects; it is applied by addView afterwards.
    View root = inflater.inflate(R.layout.lay_report_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReportTextviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layLabel;
      ConstraintLayout layLabel = ViewBindings.findChildViewById(rootView, id);
      if (layLabel == null) {
        break missingId;
      }

      id = R.id.layValue;
      ConstraintLayout layValue = ViewBindings.findChildViewById(rootView, id);
      if (layValue == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueLabel;
      AppCompatTextView tvValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLabel == null) {
        break missingId;
      }

      return new LayReportTextviewBinding((ConstraintLayout) rootView, layLabel, layValue, tvLabel,
          tvValue, tvValueLabel);
    }
    // For example, with layLabel and layValue present but tvLabel absent, the block breaks with id
    // equal to R.id.tvLabel and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
