/*
 * Exposes a RelativeLayout root through the ViewBinding contract by returning it from getRoot.
 */
package welratec.flion.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
