/*
 * Implements ViewBinding with a single RelativeLayout field, which getRoot returns as the
 * binding's root view.
 */
package welratec.flion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPlaybackSettingBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return this.root;
  }
}
