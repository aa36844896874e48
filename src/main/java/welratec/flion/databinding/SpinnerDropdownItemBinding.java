/*
 * Implements ViewBinding where the root view is itself a CheckedTextView, returned by getRoot from
 * its single field.
 */
package welratec.flion.databinding;

import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class SpinnerDropdownItemBinding implements ViewBinding {
  private CheckedTextView rootView;

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }
}
