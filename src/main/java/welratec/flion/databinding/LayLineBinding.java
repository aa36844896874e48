/*
 * Exposes a plain View root field through getRoot, the only method of this class.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayLineBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
