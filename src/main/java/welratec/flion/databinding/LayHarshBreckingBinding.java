/*
 * Wraps a layout whose root is a ReportDetailEditText. bind casts the given view and stores the
 * one object as both getRoot's result and the public editText field.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class LayHarshBreckingBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayHarshBreckingBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHarshBreckingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Null was rejected above because its cast would pass; any view of another class throws
    // ClassCastException here.
    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new LayHarshBreckingBinding((ReportDetailEditText) rootView, editText);
  }
}
