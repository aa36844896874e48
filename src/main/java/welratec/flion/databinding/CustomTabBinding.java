/*
 * Exposes a LinearLayout root through the ViewBinding contract by returning it from getRoot.
 */
package welratec.flion.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomTabBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
