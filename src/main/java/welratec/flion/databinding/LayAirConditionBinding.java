/*
 * Wraps a view that is itself a ReportDetailRadioButton in a binding; there is no inflate step, so
 * bind only works on a view the caller already has.
 */
package welratec.flion.databinding;

import android.view.View;

public final  class LayAirConditionBinding implements androidx.viewbinding.ViewBinding {

  private final com.welratec.report.detail.componentes.ReportDetailRadioButton rootView;

  public final com.welratec.report.detail.componentes.ReportDetailRadioButton airConditionButton;

  private LayAirConditionBinding(
      com.welratec.report.detail.componentes.ReportDetailRadioButton rootView,
      com.welratec.report.detail.componentes.ReportDetailRadioButton airConditionButton) {
    this.rootView = rootView;
    this.airConditionButton = airConditionButton;
  }

  @Override
  public com.welratec.report.detail.componentes.ReportDetailRadioButton getRoot() {
    return rootView;
  }

  public static LayAirConditionBinding bind(View rootView) {
    // A null view fails here with a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched for because the root itself is the button: a view of any other type
    // fails this cast with ClassCastException, and rootView and airConditionButton end up as the
    // same object.
    com.welratec.report.detail.componentes.ReportDetailRadioButton button = (com.welratec.report.detail.componentes.ReportDetailRadioButton) rootView;


    return new LayAirConditionBinding((com.welratec.report.detail.componentes.ReportDetailRadioButton) rootView, button);
  }
}
