/*
 * Exposes a RelativeLayout root field through getRoot, the only method of this binding.
 */
package welratec.flion.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayInfoWindowBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
