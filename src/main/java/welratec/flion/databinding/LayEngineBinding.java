/*
 * Wraps a layout whose root is a ReportDetailRadioButton. bind casts the view and keeps it as both
 * getRoot's result and the public radioButton, so the two fields always refer to one object.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayEngineBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayEngineBinding(@NonNull ReportDetailRadioButton rootView,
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
  public static LayEngineBinding bind(@NonNull View rootView) {
    // A null cast would pass, so this check is what rejects a null view, throwing with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;

    return new LayEngineBinding((ReportDetailRadioButton) rootView, radioButton);
  }
}
