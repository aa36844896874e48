/*
 * Binds a layout whose root is itself a ReportDetailRadioButton, so no child lookup is done. bind
 * casts the given view and stores it as both rootView and button, which means getRoot() and button
 * refer to one object.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LaySecurityBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton button;

  private LaySecurityBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySecurityBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null would succeed and leave both non-null
    // fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton button = (ReportDetailRadioButton) rootView;

    return new LaySecurityBinding((ReportDetailRadioButton) rootView, button);
  }
}
