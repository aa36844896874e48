/*
 * Wraps a LinearLayout root and its single required ReportDetailEditText, found by the id
 * rdEtHaltDurationMinutes, so callers reach that field without a lookup of their own.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.startupvts.R;

public final class LayUnauthorisedHaltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtHaltDurationMinutes;

  private LayUnauthorisedHaltBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtHaltDurationMinutes) {
    this.rootView = rootView;
    this.rdEtHaltDurationMinutes = rdEtHaltDurationMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayUnauthorisedHaltBinding bind(@NonNull View rootView) {
    // With only one required view, the check throws directly with the id named through
    // getResourceName, and needs no labeled block.
    int id = R.id.rdEtHaltDurationMinutes;
    ReportDetailEditText rdEtHaltDurationMinutes = ViewBindings.findChildViewById(rootView, id);
    if (rdEtHaltDurationMinutes == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a missing id is reported before any ClassCastException
    // from a root that is not a LinearLayout.
    return new LayUnauthorisedHaltBinding((LinearLayout) rootView, rdEtHaltDurationMinutes);
  }
}
