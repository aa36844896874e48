/*
 * Wraps a layout whose root view is itself a ReportDetailRadioButton. bind casts the given view
 * and stores it as both the root and radioButton, so both refer to one object.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayTankLidBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayTankLidBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTankLidBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the parameter. A non-null view of another type
    // fails instead with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton rdRbTankLid = (ReportDetailRadioButton) rootView;

    return new LayTankLidBinding((ReportDetailRadioButton) rootView, rdRbTankLid);
  }
}
