/*
 * Binds an already inflated layout that holds one ReportDetailEditText. There is no inflate
 * method, so the caller must supply a view whose root is a LinearLayout. bind looks up the field
 * by id and throws a NullPointerException naming the id if it is absent.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.startupvts.R;

public final class LayOverspeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtOverSpeedValue;

  private LayOverspeedBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtOverSpeedValue) {
    this.rootView = rootView;
    this.rdEtOverSpeedValue = rdEtOverSpeedValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOverspeedBinding bind(@NonNull View rootView) {
    // With a single lookup no labelled block is needed: success returns at once, and failure falls
    // through to the throw.
    int id = R.id.rdEtOverSpeedValue;
    ReportDetailEditText rdEtOverSpeedValue = ViewBindings.findChildViewById(rootView, id);
    if (rdEtOverSpeedValue != null) {
      return new LayOverspeedBinding((LinearLayout) rootView, rdEtOverSpeedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
