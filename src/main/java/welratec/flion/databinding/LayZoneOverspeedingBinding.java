/*
 * Binds an already inflated view tree, whose root is a LinearLayout, to four widgets of the
 * ReportDetail types: two edit texts, a radio button and a text view. Instances come only from
 * bind, so the caller inflates the layout itself and passes the root in. bind runs the lookups
 * inside a labeled block, breaks out on the first missing child, and throws one
 * NullPointerException that names the ID last tried.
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

public final class LayZoneOverspeedingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field type comes from the imported report detail package; the matching layout element
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReportDetailEditText rdEtValueZoneOverSpeedSeconds;

  @NonNull
  public final ReportDetailEditText rdEtZoneOverSpeedingValue;

  @NonNull
  public final ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip;

  @NonNull
  public final ReportDetailTextView rdTvZoneOverSpeedingArea;

  private LayZoneOverspeedingBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtValueZoneOverSpeedSeconds,
      @NonNull ReportDetailEditText rdEtZoneOverSpeedingValue,
      @NonNull ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip,
      @NonNull ReportDetailTextView rdTvZoneOverSpeedingArea) {
    this.rootView = rootView;
    this.rdEtValueZoneOverSpeedSeconds = rdEtValueZoneOverSpeedSeconds;
    this.rdEtZoneOverSpeedingValue = rdEtZoneOverSpeedingValue;
    this.rdRbZoneOverSpeedingAsPerTrip = rdRbZoneOverSpeedingAsPerTrip;
    this.rdTvZoneOverSpeedingArea = rdTvZoneOverSpeedingArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayZoneOverspeedingBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break. E.g. if
    // rdRbZoneOverSpeedingAsPerTrip is absent, the first two lookups have already passed and id
    // holds that third ID when the message is built.
    int id;
    missingId: {
      id = R.id.rdEtValueZoneOverSpeedSeconds;
      ReportDetailEditText rdEtValueZoneOverSpeedSeconds = ViewBindings.findChildViewById(rootView, id);
      if (rdEtValueZoneOverSpeedSeconds == null) {
        break missingId;
      }

      id = R.id.rdEtZoneOverSpeedingValue;
      ReportDetailEditText rdEtZoneOverSpeedingValue = ViewBindings.findChildViewById(rootView, id);
      if (rdEtZoneOverSpeedingValue == null) {
        break missingId;
      }

      id = R.id.rdRbZoneOverSpeedingAsPerTrip;
      ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip = ViewBindings.findChildViewById(rootView, id);
      if (rdRbZoneOverSpeedingAsPerTrip == null) {
        break missingId;
      }

      id = R.id.rdTvZoneOverSpeedingArea;
      ReportDetailTextView rdTvZoneOverSpeedingArea = ViewBindings.findChildViewById(rootView, id);
      if (rdTvZoneOverSpeedingArea == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayZoneOverspeedingBinding((LinearLayout) rootView, rdEtValueZoneOverSpeedSeconds,
          rdEtZoneOverSpeedingValue, rdRbZoneOverSpeedingAsPerTrip, rdTvZoneOverSpeedingArea);
    }
    // Shares its name with the block label without conflict, since Java labels and variables live
    // in separate namespaces; the result is the ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
