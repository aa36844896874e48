/*
 * Wraps an existing LinearLayout root that holds one ReportDetailEditText. bind finds that view by
 * id and builds the binding, or throws a NullPointerException naming the id.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.startupvts.R;

public final class LayNonStopDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtNonStopDriveDuration;

  private LayNonStopDriveBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtNonStopDriveDuration) {
    this.rootView = rootView;
    this.rdEtNonStopDriveDuration = rdEtNonStopDriveDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNonStopDriveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the error message can only ever name this id.
      id = R.id.rdEtNonStopDriveDuration;
      ReportDetailEditText rdEtNonStopDriveDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtNonStopDriveDuration == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new LayNonStopDriveBinding((LinearLayout) rootView, rdEtNonStopDriveDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
