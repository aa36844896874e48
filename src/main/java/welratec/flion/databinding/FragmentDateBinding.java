/*
 * Implements ViewBinding with a CustomDatePicker root returned by getRoot, and provides no inflate
 * or bind methods.
 */
package welratec.flion.databinding;

import androidx.viewbinding.ViewBinding;

import welratec.flion.widget.slideDatePicker.CustomDatePicker;

public final class FragmentDateBinding implements ViewBinding {
  private CustomDatePicker rootView;

  @Override
  public CustomDatePicker getRoot() {
    return rootView;
  }
}
