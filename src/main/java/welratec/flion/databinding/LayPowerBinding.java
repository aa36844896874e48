/*
 * Binds an existing LinearLayout hierarchy holding two ReportDetailRadioButton children, rdRbPower
 * and rdRbScheduleType. There is no inflate method, so callers must first obtain the root
 * themselves and pass it to bind. bind finds both children by id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.startupvts.R;

public final class LayPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbPower;

  @NonNull
  public final ReportDetailRadioButton rdRbScheduleType;

  private LayPowerBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailRadioButton rdRbPower,
      @NonNull ReportDetailRadioButton rdRbScheduleType) {
    this.rootView = rootView;
    this.rdRbPower = rdRbPower;
    this.rdRbScheduleType = rdRbScheduleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPowerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rdRbPower;
      ReportDetailRadioButton rdRbPower = ViewBindings.findChildViewById(rootView, id);
      if (rdRbPower == null) {
        break missingId;
      }

      id = R.id.rdRbScheduleType;
      ReportDetailRadioButton rdRbScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (rdRbScheduleType == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new LayPowerBinding((LinearLayout) rootView, rdRbPower, rdRbScheduleType);
    }
    // id is R.id.rdRbPower if the first lookup failed, and R.id.rdRbScheduleType if only the
    // second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
