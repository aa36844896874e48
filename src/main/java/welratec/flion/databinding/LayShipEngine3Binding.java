/*
 * Binds a layout whose root view is a ReportDetailRadioButton with no children to find. bind casts
 * the given view once and stores it both as rootView and as button, so getRoot() and button are
 * the same object.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayShipEngine3Binding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton button;

  private LayShipEngine3Binding(@NonNull ReportDetailRadioButton rootView,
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
  public static LayShipEngine3Binding bind(@NonNull View rootView) {
    // Checked explicitly because a null cast succeeds and would leave both non-null fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton button = (ReportDetailRadioButton) rootView;

    return new LayShipEngine3Binding((ReportDetailRadioButton) rootView, button);
  }
}
