/*
 * Implements ViewBinding with a ConstraintLayout root returned by getRoot, and provides no inflate
 * or bind methods.
 */
package welratec.flion.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFindNearByBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
