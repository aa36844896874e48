/*
 * Implements ViewBinding for a CoordinatorLayout root. getRoot returns the stored rootView field,
 * and no child views are bound.
 */
package welratec.flion.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class PlaybackBinding implements ViewBinding {

    private CoordinatorLayout rootView;

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() { return rootView; }

}
