/*
 * Implements ViewBinding by returning the RelativeLayout held in its rootView field from getRoot.
 */
package welratec.flion.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayProgressDialogBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
