/*
 * Holds an AppCompatTextView root and returns it from getRoot, the single method ViewBinding
 * requires.
 */
package welratec.flion.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayBlankviewBinding implements ViewBinding {
    private AppCompatTextView rootView;

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
