/*
 * Implements ViewBinding over a LinearLayout root kept in one field, which getRoot returns.
 */
package welratec.flion.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SlideDateTimePickerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
