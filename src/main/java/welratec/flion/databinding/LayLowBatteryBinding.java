/*
 * Binds a ConstraintLayout root to one ReportDetailEditText and one ReportDetailRadioButton found
 * by id. bind returns the binding only when both views are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.startupvts.R;

public final class LayLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtLowBattery;

  @NonNull
  public final ReportDetailRadioButton rdRbLowBttryBasedOn;

  private LayLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText rdEtLowBattery,
      @NonNull ReportDetailRadioButton rdRbLowBttryBasedOn) {
    this.rootView = rootView;
    this.rdEtLowBattery = rdEtLowBattery;
    this.rdRbLowBttryBasedOn = rdRbLowBttryBasedOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLowBatteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtLowBattery;
      // This view is searched first, so if both views are absent only rdEtLowBattery is reported.
      ReportDetailEditText rdEtLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (rdEtLowBattery == null) {
        break missingId;
      }

      id = R.id.rdRbLowBttryBasedOn;
      // If the view under this id is a different class, the generic lookup fails with
      // ClassCastException at this assignment.
      ReportDetailRadioButton rdRbLowBttryBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLowBttryBasedOn == null) {
        break missingId;
      }

      // The root cast happens after both lookups. A root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist.
      return new LayLowBatteryBinding((ConstraintLayout) rootView, rdEtLowBattery,
          rdRbLowBttryBasedOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
