/*
 * Holds a LinearLayout root and returns it from getRoot, the one method ViewBinding requires.
 */
package welratec.flion.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayConfigurationUserBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
