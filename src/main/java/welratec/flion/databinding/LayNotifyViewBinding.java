/*
 * Exposes a RelativeLayout field through the ViewBinding interface; getRoot returns that field as
 * it stands.
 */
package welratec.flion.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayNotifyViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
