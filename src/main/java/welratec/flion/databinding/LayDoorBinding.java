/*
 * Wraps a layout whose root is itself a ReportDetailRadioButton. bind casts the given view and
 * stores it twice, as getRoot's result and as the public radioButton, so both refer to one object.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayDoorBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayDoorBinding(@NonNull ReportDetailRadioButton rootView,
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
  public static LayDoorBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what rejects a null view, throwing with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;

    return new LayDoorBinding((ReportDetailRadioButton) rootView, radioButton);
  }
}
