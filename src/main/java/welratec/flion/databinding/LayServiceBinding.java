/*
 * Binds an existing LinearLayout hierarchy with a ReportDetailEditText, rdEtService, and a
 * ReportDetailRadioButton, rdRbServiceBasedOn. There is no inflate method, so callers pass the
 * root to bind. bind looks up the edit text first and the radio button second. It stops at the
 * first missing one and throws a NullPointerException with that id's resource name.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.startupvts.R;

public final class LayServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtService;

  @NonNull
  public final ReportDetailRadioButton rdRbServiceBasedOn;

  private LayServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtService,
      @NonNull ReportDetailRadioButton rdRbServiceBasedOn) {
    this.rootView = rootView;
    this.rdEtService = rdEtService;
    this.rdRbServiceBasedOn = rdRbServiceBasedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rdEtService;
      ReportDetailEditText rdEtService = ViewBindings.findChildViewById(rootView, id);
      if (rdEtService == null) {
        break missingId;
      }

      id = R.id.rdRbServiceBasedOn;
      ReportDetailRadioButton rdRbServiceBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbServiceBasedOn == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayServiceBinding((LinearLayout) rootView, rdEtService, rdRbServiceBasedOn);
    }
    // If rdEtService is missing, rdRbServiceBasedOn is never looked up, so the message names only
    // rdEtService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
