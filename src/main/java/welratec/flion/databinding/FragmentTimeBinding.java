/*
 * Exposes a CustomTimePicker as the root of a view binding; the class declares no child views and
 * no inflate or bind methods.
 */
package welratec.flion.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import welratec.flion.widget.slideDatePicker.CustomTimePicker;

public final class FragmentTimeBinding implements ViewBinding {
  private CustomTimePicker rootView;

  @Override
  @NonNull
  public CustomTimePicker getRoot() {
    return rootView;
  }

}
