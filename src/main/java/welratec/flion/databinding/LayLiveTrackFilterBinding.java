/*
 * Exposes a CheckedTextView field as the binding root through getRoot, the only method of this
 * class.
 */
package welratec.flion.databinding;

import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class LayLiveTrackFilterBinding implements ViewBinding {
  private CheckedTextView rootView;

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }
}
