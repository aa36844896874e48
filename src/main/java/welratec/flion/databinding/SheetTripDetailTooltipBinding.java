/*
 * Implements ViewBinding over a CoordinatorLayout root held in a single field that getRoot
 * returns.
 */
package welratec.flion.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class SheetTripDetailTooltipBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
