/*
 * Binds a LinearLayout root to two ReportDetailEditText children found by id. bind either returns
 * a binding with both fields set or throws a NullPointerException that names the first id it could
 * not find.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.startupvts.R;

public final class LayIncorrectIgnitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtIncorrectIgnitionDuration;

  @NonNull
  public final ReportDetailEditText rdEtIncorrectIgnitionSpeedTolerance;

  private LayIncorrectIgnitionBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtIncorrectIgnitionDuration,
      @NonNull ReportDetailEditText rdEtIncorrectIgnitionSpeedTolerance) {
    this.rootView = rootView;
    this.rdEtIncorrectIgnitionDuration = rdEtIncorrectIgnitionDuration;
    this.rdEtIncorrectIgnitionSpeedTolerance = rdEtIncorrectIgnitionSpeedTolerance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIncorrectIgnitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The duration id is looked up before the speed-tolerance id. If both views are absent, only
      // the duration id is reported, because the first break skips the rest.
      id = R.id.rdEtIncorrectIgnitionDuration;
      ReportDetailEditText rdEtIncorrectIgnitionDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtIncorrectIgnitionDuration == null) {
        break missingId;
      }

      id = R.id.rdEtIncorrectIgnitionSpeedTolerance;
      ReportDetailEditText rdEtIncorrectIgnitionSpeedTolerance = ViewBindings.findChildViewById(rootView, id);
      if (rdEtIncorrectIgnitionSpeedTolerance == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because findChildViewById looks only
      // below rootView. A root that is not a LinearLayout throws ClassCastException here.
      return new LayIncorrectIgnitionBinding((LinearLayout) rootView,
          rdEtIncorrectIgnitionDuration, rdEtIncorrectIgnitionSpeedTolerance);
    }
    // getResourceName turns the failed id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
