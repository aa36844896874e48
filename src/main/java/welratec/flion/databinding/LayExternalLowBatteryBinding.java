/*
 * Binds a ConstraintLayout-rooted layout holding a MaskedEditText, a Group, a Guideline, a
 * ReportDetailRadioButton and an AsteriskTextView. bind looks each child up by ID under the given
 * root. Only when all five are present does it cast the root and build the binding; otherwise it
 * throws, naming the first absent ID. The constructor is private, so callers get instances by
 * passing an already inflated view to bind.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.flion.widget.AsteriskTextView;
import welratec.startupvts.R;

public final class LayExternalLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText valueEditText;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final AsteriskTextView valueTextView;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private LayExternalLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText valueEditText, @NonNull Group group, @NonNull Guideline guideline,
      @NonNull ReportDetailRadioButton radioButton, @NonNull AsteriskTextView valueTextView) {
    this.rootView = rootView;
    this.valueEditText = valueEditText;
    this.group = group;
    this.guideline = guideline;
    this.radioButton = radioButton;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExternalLowBatteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order sets which ID is reported. If both etLowExtrlBtryValue and
      // tvLowExtrlBtryValue are absent, the block breaks at the first, and the message names
      // etLowExtrlBtryValue.
      id = R.id.etLowExtrlBtryValue;
      MaskedEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      // Group and Guideline are ConstraintLayout helpers, yet they are found by ID like any other
      // child and are just as required.
      id = R.id.groupLowExtrnlBatryVoltage;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rdRbLowExtrlBtryBasedOn;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvLowExtrlBtryValue;
      AsteriskTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayExternalLowBatteryBinding((ConstraintLayout) rootView, valueEditText, group,
          guideline, radioButton, valueTextView);
    }
    // id holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
