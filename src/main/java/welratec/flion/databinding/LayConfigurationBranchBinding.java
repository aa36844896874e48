/*
 * Holds a ConstraintLayout root and returns it from getRoot, the single method ViewBinding
 * requires.
 */
package welratec.flion.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayConfigurationBranchBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
