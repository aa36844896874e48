/*
 * Implements ViewBinding over a RelativeLayout root and returns the stored rootView field from
 * getRoot.
 */
package welratec.flion.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class NewTooltipBinding implements ViewBinding {

    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() { return rootView; }

}
