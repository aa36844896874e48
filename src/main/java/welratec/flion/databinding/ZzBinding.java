/*
 * Implements ViewBinding with a RelativeLayout field that getRoot returns as it stands.
 */
package welratec.flion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ZzBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
