/*
 * Wraps a layout whose root is a ReportDetailTextView. bind casts the given view and stores that
 * one object as both the root and the public textView field.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class LayEnterInGeofenceBinding implements ViewBinding {
  @NonNull
  private final ReportDetailTextView rootView;

  @NonNull
  public final ReportDetailTextView textView;

  private LayEnterInGeofenceBinding(@NonNull ReportDetailTextView rootView,
      @NonNull ReportDetailTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ReportDetailTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEnterInGeofenceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type throws ClassCastException here. Null was already rejected above, since
    // casting null would not fail.
    ReportDetailTextView textView = (ReportDetailTextView) rootView;

    return new LayEnterInGeofenceBinding((ReportDetailTextView) rootView, textView);
  }
}
