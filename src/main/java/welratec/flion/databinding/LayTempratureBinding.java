/*
 * Binds a ConstraintLayout-rooted layout to typed references for two PasswordTextInputEditText
 * inputs, a Guideline, a nested ConstraintLayout, a ReportDetailTextView and a plain View. There
 * is no inflate here, so callers inflate the layout themselves and pass its root to bind. bind
 * resolves each child by id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

public final class LayTempratureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordTextInputEditText edEndTemp;

  @NonNull
  public final PasswordTextInputEditText edStartTemp;

  @NonNull
  public final Guideline glOty;

  @NonNull
  public final ConstraintLayout layStartEnd;

  @NonNull
  public final ReportDetailTextView rdTvValueSelection;

  @NonNull
  public final View separatorView;

  /**
   * Private, so instances come only from bind, which supplies each argument only after its lookup
   * returned non-null.
   */
  private LayTempratureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordTextInputEditText edEndTemp,
      @NonNull PasswordTextInputEditText edStartTemp, @NonNull Guideline glOty,
      @NonNull ConstraintLayout layStartEnd, @NonNull ReportDetailTextView rdTvValueSelection,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.edEndTemp = edEndTemp;
    this.edStartTemp = edStartTemp;
    this.glOty = glOty;
    this.layStartEnd = layStartEnd;
    this.rdTvValueSelection = rdTvValueSelection;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTempratureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Uses the same labeled-block pattern: a missing view breaks to the throw with id still set.
    // For example, if ed_end_temp is found but ed_start_temp is not, the message names
    // ed_start_temp, and gl_oty and the later ids are never searched.
    missingId: {
      id = R.id.ed_end_temp;
      PasswordTextInputEditText edEndTemp = ViewBindings.findChildViewById(rootView, id);
      if (edEndTemp == null) {
        break missingId;
      }

      id = R.id.ed_start_temp;
      PasswordTextInputEditText edStartTemp = ViewBindings.findChildViewById(rootView, id);
      if (edStartTemp == null) {
        break missingId;
      }

      id = R.id.gl_oty;
      Guideline glOty = ViewBindings.findChildViewById(rootView, id);
      if (glOty == null) {
        break missingId;
      }

      id = R.id.lay_start_end;
      ConstraintLayout layStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (layStartEnd == null) {
        break missingId;
      }

      id = R.id.rdTvValueSelection;
      ReportDetailTextView rdTvValueSelection = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValueSelection == null) {
        break missingId;
      }

      // The separatorView field is filled from the generic id view, so renaming that id in the
      // layout changes which view this finds.
      id = R.id.view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Casting the root makes a root of any other type fail with ClassCastException after all six
      // children were found.
      return new LayTempratureBinding((ConstraintLayout) rootView, edEndTemp, edStartTemp, glOty,
          layStartEnd, rdTvValueSelection, separatorView);
    }
    // The id still holds the value of the failed lookup and is converted to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
