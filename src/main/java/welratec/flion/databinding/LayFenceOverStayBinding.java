/*
 * Binds a LinearLayout-rooted layout holding a ReportDetailEditText, a ReportDetailRadioButton and
 * a ReportDetailTextView. bind finds the three children by ID beneath the root in a fixed order.
 * The private constructor is reached only once all three exist; the first one missing ends the
 * search with a NullPointerException carrying its resource name.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.startupvts.R;

public final class LayFenceOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText minutesEditText;

  @NonNull
  public final ReportDetailRadioButton valueRadioButton;

  @NonNull
  public final ReportDetailTextView areaTextView;

  private LayFenceOverStayBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText minutesEditText,
      @NonNull ReportDetailRadioButton valueRadioButton,
      @NonNull ReportDetailTextView areaTextView) {
    this.rootView = rootView;
    this.minutesEditText = minutesEditText;
    this.valueRadioButton = valueRadioButton;
    this.areaTextView = areaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFenceOverStayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Order matters for the error: with rdEtFenceOverStayMinutes and rdTvFenceOverStayArea both
      // absent, the message names rdEtFenceOverStayMinutes because it is tried first.
      id = R.id.rdEtFenceOverStayMinutes;
      ReportDetailEditText minutesEditText = ViewBindings.findChildViewById(rootView, id);
      if (minutesEditText == null) {
        break missingId;
      }

      id = R.id.rdRbFenceOverStayValue;
      ReportDetailRadioButton valueRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (valueRadioButton == null) {
        break missingId;
      }

      id = R.id.rdTvFenceOverStayArea;
      ReportDetailTextView areaTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaTextView == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong type surfaces as ClassCastException only
      // when every child was found.
      return new LayFenceOverStayBinding((LinearLayout) rootView, minutesEditText, valueRadioButton,
          areaTextView);
    }
    // id was reassigned before each lookup, so here it is the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
