/*
 * Wraps an already inflated section whose ConstraintLayout root holds start and end masked inputs,
 * a guideline, an inner ConstraintLayout, a ReportDetailTextView and a plain view. There is no
 * inflate here, so callers pass an existing root to bind. bind looks up the six children in order
 * and throws a NullPointerException naming the first missing id.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.startupvts.R;

public final class LayNightDrivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText edEndNight;

  @NonNull
  public final MaskedEditText edStartNight;

  /**
   * Looked up under the id gl_oty, not an id matching this field's name, so search for that id
   * when editing the layout.
   */
  @NonNull
  public final Guideline guidelineOty;

  @NonNull
  public final ConstraintLayout layStartEnd;

  @NonNull
  public final ReportDetailTextView rdTvNightDrivingValue;

  /**
   * Bound from the id view, so the layout must keep a child with exactly that id.
   */
  @NonNull
  public final View view;

  private LayNightDrivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText edEndNight, @NonNull MaskedEditText edStartNight,
      @NonNull Guideline guidelineOty, @NonNull ConstraintLayout layStartEnd,
      @NonNull ReportDetailTextView rdTvNightDrivingValue, @NonNull View view) {
    this.rootView = rootView;
    this.edEndNight = edEndNight;
    this.edStartNight = edStartNight;
    this.guidelineOty = guidelineOty;
    this.layStartEnd = layStartEnd;
    this.rdTvNightDrivingValue = rdTvNightDrivingValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNightDrivingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the throw after the block names the child that was absent.
    int id;
    missingId: {
      id = R.id.ed_end_night;
      MaskedEditText edEndNight = ViewBindings.findChildViewById(rootView, id);
      if (edEndNight == null) {
        break missingId;
      }

      id = R.id.ed_start_night;
      MaskedEditText edStartNight = ViewBindings.findChildViewById(rootView, id);
      if (edStartNight == null) {
        break missingId;
      }

      // gl_oty, lay_start_end and view are also looked up by the over-stay binding. Lookups stay
      // inside this root's children, so the same ids elsewhere in the screen do not collide here.
      id = R.id.gl_oty;
      Guideline guidelineOty = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOty == null) {
        break missingId;
      }

      id = R.id.lay_start_end;
      ConstraintLayout layStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (layStartEnd == null) {
        break missingId;
      }

      id = R.id.rdTvNightDrivingValue;
      ReportDetailTextView rdTvNightDrivingValue = ViewBindings.findChildViewById(rootView, id);
      if (rdTvNightDrivingValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a non-ConstraintLayout root fails with
      // ClassCastException only once all six children were found.
      return new LayNightDrivingBinding((ConstraintLayout) rootView, edEndNight, edStartNight,
          guidelineOty, layStartEnd, rdTvNightDrivingValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
