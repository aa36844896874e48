/*
 * Wraps a LinearLayout root that has no bound children, so bind only casts the view and getRoot
 * returns it; a root of any other type throws ClassCastException.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayPoiOverstayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayPoiOverstayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPoiOverstayBinding bind(@NonNull View rootView) {
    return new LayPoiOverstayBinding((LinearLayout) rootView);
  }
}
