/*
 * Maps a LinearLayout root onto two ReportDetailEditText children and one ReportDetailCheckBox,
 * each found by id in bind. Each lookup either stores the child or breaks out of the labeled
 * block, so the only outcome other than a full binding is a NullPointerException naming the first
 * absent id. The class has no inflate method, so it needs a view tree built by its caller.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.startupvts.R;

public final class LayJobRouteDeviationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtJobRouteDistance;

  @NonNull
  public final ReportDetailEditText rdEtJobRouteDuration;

  @NonNull
  public final ReportDetailCheckBox rdRbDeviationBasedOn;

  private LayJobRouteDeviationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtJobRouteDistance,
      @NonNull ReportDetailEditText rdEtJobRouteDuration,
      @NonNull ReportDetailCheckBox rdRbDeviationBasedOn) {
    this.rootView = rootView;
    this.rdEtJobRouteDistance = rdEtJobRouteDistance;
    this.rdEtJobRouteDuration = rdEtJobRouteDuration;
    this.rdRbDeviationBasedOn = rdRbDeviationBasedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobRouteDeviationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtJobRouteDistance;
      ReportDetailEditText rdEtJobRouteDistance = ViewBindings.findChildViewById(rootView, id);
      if (rdEtJobRouteDistance == null) {
        break missingId;
      }

      id = R.id.rdEtJobRouteDuration;
      ReportDetailEditText rdEtJobRouteDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtJobRouteDuration == null) {
        break missingId;
      }

      id = R.id.rdRbDeviationBasedOn;
      // findChildViewById returns whatever type the assignment asks for. If the view under this id
      // is not a ReportDetailCheckBox, bind fails with ClassCastException instead of the
      // missing-view exception.
      ReportDetailCheckBox rdRbDeviationBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbDeviationBasedOn == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookups never return rootView
      // itself.
      return new LayJobRouteDeviationBinding((LinearLayout) rootView, rdEtJobRouteDistance,
          rdEtJobRouteDuration, rdRbDeviationBasedOn);
    }
    // For example, with both edit texts present but rdRbDeviationBasedOn absent, id is that
    // checkbox id here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
