/*
 * Binds a ConstraintLayout root to eight views: two input fields, a Guideline, a Group, the root
 * again as layout, a ReportDetailRadioButton and two AsteriskTextView labels. bind looks up each
 * child by id in field order inside a labeled block. The first absent id stops the search and is
 * reported in a NullPointerException, so a returned binding has every field set. rootView and
 * layout refer to the same object.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

public final class LayLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText edRepeatEvery;

  /**
   * If the view under ed_schedule_time is of another class, bind fails with ClassCastException.
   * This happens because findChildViewById returns whatever type the assignment asks for.
   */
  @NonNull
  public final PasswordTextInputEditText edScheduleTime;

  @NonNull
  public final Guideline glLo;

  /**
   * A ConstraintLayout Group shows or hides all of its referenced views together through its own
   * visibility.
   */
  @NonNull
  public final Group groupScheduleTime;

  /**
   * This is the same object as rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ReportDetailRadioButton rdRbLocationScheduleType;

  @NonNull
  public final AsteriskTextView tvRepeatEvery;

  @NonNull
  public final AsteriskTextView tvScheduleTime;

  private LayLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText edRepeatEvery,
      @NonNull PasswordTextInputEditText edScheduleTime, @NonNull Guideline glLo,
      @NonNull Group groupScheduleTime, @NonNull ConstraintLayout layout,
      @NonNull ReportDetailRadioButton rdRbLocationScheduleType,
      @NonNull AsteriskTextView tvRepeatEvery, @NonNull AsteriskTextView tvScheduleTime) {
    this.rootView = rootView;
    this.edRepeatEvery = edRepeatEvery;
    this.edScheduleTime = edScheduleTime;
    this.glLo = glLo;
    this.groupScheduleTime = groupScheduleTime;
    this.layout = layout;
    this.rdRbLocationScheduleType = rdRbLocationScheduleType;
    this.tvRepeatEvery = tvRepeatEvery;
    this.tvScheduleTime = tvScheduleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_repeat_every;
      MaskedEditText edRepeatEvery = ViewBindings.findChildViewById(rootView, id);
      if (edRepeatEvery == null) {
        break missingId;
      }

      id = R.id.ed_schedule_time;
      PasswordTextInputEditText edScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (edScheduleTime == null) {
        break missingId;
      }

      id = R.id.gl_lo;
      Guideline glLo = ViewBindings.findChildViewById(rootView, id);
      if (glLo == null) {
        break missingId;
      }

      id = R.id.group_schedule_time;
      Group groupScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (groupScheduleTime == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById skips rootView
      // itself. id is not updated at this step, so a failure here is a ClassCastException, not a
      // missing-view report.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rdRbLocationScheduleType;
      ReportDetailRadioButton rdRbLocationScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLocationScheduleType == null) {
        break missingId;
      }

      id = R.id.tv_repeat_every;
      AsteriskTextView tvRepeatEvery = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatEvery == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      AsteriskTextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      // Passing rootView and layout fills both the private root and the public layout field with
      // the same view.
      return new LayLocationBinding((ConstraintLayout) rootView, edRepeatEvery, edScheduleTime,
          glLo, groupScheduleTime, layout, rdRbLocationScheduleType, tvRepeatEvery, tvScheduleTime);
    }
    // id still holds the last lookup attempted. For example, if tv_repeat_every is absent, the
    // five earlier lookups succeeded and tv_schedule_time was never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
