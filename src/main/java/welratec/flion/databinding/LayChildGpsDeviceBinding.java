/*
 * Holds a CardView root and returns it from getRoot, the one method ViewBinding requires.
 */
package welratec.flion.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayChildGpsDeviceBinding implements ViewBinding {
    private CardView rootView;

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
