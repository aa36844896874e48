/*
 * Binds an already inflated travel-distance layout, exposing its start and end masked inputs, the
 * limit input, the distance value text, a guideline, an inner constraint layout and a divider
 * through typed fields. Only bind creates instances: it looks up each child by ID under the given
 * root and throws a NullPointerException carrying the resource name of the first missing ID. There
 * is no inflate here, unlike the detail card binding, so callers must inflate the layout
 * themselves.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.startupvts.R;

public final class LayTravelDistanceBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout after all lookups succeed, so a layout with
   * another root type fails at that point.
   */
  private final ConstraintLayout rootView;

  public final MaskedEditText endTravelDistance;

  public final MaskedEditText startTravelDistance;

  public final Guideline guideline;

  public final ConstraintLayout layStartEnd;

  /**
   * Several field names differ from their IDs. This one is found via R.id.rdEtTravelDistanceLimit,
   * guideline via R.id.gl_zos, and dividerView via R.id.view, so searching the layout by field
   * name will not find them.
   */
  public final ReportDetailEditText distanceLimitEditText;

  public final ReportDetailTextView travelDistanceValue;

  public final View dividerView;

  private LayTravelDistanceBinding(ConstraintLayout rootView, MaskedEditText endTravelDistance,
      MaskedEditText startTravelDistance, Guideline guideline, ConstraintLayout layStartEnd,
      ReportDetailEditText distanceLimitEditText, ReportDetailTextView travelDistanceValue,
      View dividerView) {
    this.rootView = rootView;
    this.endTravelDistance = endTravelDistance;
    this.startTravelDistance = startTravelDistance;
    this.guideline = guideline;
    this.layStartEnd = layStartEnd;
    this.distanceLimitEditText = distanceLimitEditText;
    this.travelDistanceValue = travelDistanceValue;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose seven child fields are all non-null, or throws. A child with a
   * matching ID but another class raises ClassCastException at its assignment.
   */
  public static LayTravelDistanceBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ed_end_travel_distance;
      MaskedEditText endTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (endTravelDistance == null) {
        break missingId;
      }

      id = R.id.ed_start_travel_distance;
      MaskedEditText startTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (startTravelDistance == null) {
        break missingId;
      }

      id = R.id.gl_zos;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lay_start_end;
      ConstraintLayout layStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (layStartEnd == null) {
        break missingId;
      }

      id = R.id.rdEtTravelDistanceLimit;
      ReportDetailEditText distanceLimitEditText = ViewBindings.findChildViewById(rootView, id);
      if (distanceLimitEditText == null) {
        break missingId;
      }

      id = R.id.rdTvValueTravelDistance;
      ReportDetailTextView travelDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (travelDistanceValue == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new LayTravelDistanceBinding((ConstraintLayout) rootView, endTravelDistance,
          startTravelDistance, guideline, layStartEnd, distanceLimitEditText, travelDistanceValue,
          dividerView);
    }
    // The name comes from the ID that failed last; for example, an absent R.id.view gives a
    // message ending in id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
