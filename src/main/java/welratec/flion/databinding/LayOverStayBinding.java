/*
 * Wraps an already inflated section with a ConstraintLayout root. It holds start and end masked
 * inputs, a guideline, an inner ConstraintLayout, a ReportDetailEditText, a ReportDetailTextView
 * and a plain view. With no inflate method, callers pass an existing root to bind, which finds the
 * seven children in order and hands them to the private constructor. The first lookup that finds
 * nothing ends bind with a NullPointerException naming that id.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.startupvts.R;

public final class LayOverStayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText edEndOverStay;

  @NonNull
  public final MaskedEditText edStartOverStay;

  /**
   * Found under the id gl_oty, the same id the night-driving binding uses; each lookup is confined
   * to the root passed to bind.
   */
  @NonNull
  public final Guideline guidelineOty;

  @NonNull
  public final ConstraintLayout layStartEnd;

  @NonNull
  public final ReportDetailEditText rdEtOverStayMinutes;

  @NonNull
  public final ReportDetailTextView rdTvValueOverStay;

  @NonNull
  public final View view;

  /**
   * Private, so instances exist only through bind, with all seven children non-null.
   */
  private LayOverStayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText edEndOverStay, @NonNull MaskedEditText edStartOverStay,
      @NonNull Guideline guidelineOty, @NonNull ConstraintLayout layStartEnd,
      @NonNull ReportDetailEditText rdEtOverStayMinutes,
      @NonNull ReportDetailTextView rdTvValueOverStay, @NonNull View view) {
    this.rootView = rootView;
    this.edEndOverStay = edEndOverStay;
    this.edStartOverStay = edStartOverStay;
    this.guidelineOty = guidelineOty;
    this.layStartEnd = layStartEnd;
    this.rdEtOverStayMinutes = rdEtOverStayMinutes;
    this.rdTvValueOverStay = rdTvValueOverStay;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOverStayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    // On the first null, the break skips the rest of the block. If rdEtOverStayMinutes and view
    // were both absent, the message names rdEtOverStayMinutes and view is never looked up.
    missingId: {
      id = R.id.ed_end_over_stay;
      MaskedEditText edEndOverStay = ViewBindings.findChildViewById(rootView, id);
      if (edEndOverStay == null) {
        break missingId;
      }

      id = R.id.ed_start_over_stay;
      MaskedEditText edStartOverStay = ViewBindings.findChildViewById(rootView, id);
      if (edStartOverStay == null) {
        break missingId;
      }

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

      id = R.id.rdEtOverStayMinutes;
      ReportDetailEditText rdEtOverStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rdEtOverStayMinutes == null) {
        break missingId;
      }

      id = R.id.rdTvValueOverStay;
      ReportDetailTextView rdTvValueOverStay = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValueOverStay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type fails with
      // ClassCastException only after all lookups succeed.
      return new LayOverStayBinding((ConstraintLayout) rootView, edEndOverStay, edStartOverStay,
          guidelineOty, layStartEnd, rdEtOverStayMinutes, rdTvValueOverStay, view);
    }
    // getResourceName turns the int id into a package:type/entry string, for example ending in
    // ':id/ed_end_over_stay', which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
