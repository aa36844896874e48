/*
 * Binds the base map layout. inflate builds R.layout.lay_base_google_map, and bind finds a
 * FrameLayout and a MapScaleView under the ConstraintLayout root. The field names differ from the
 * IDs: mapContainer comes from baseMapContainer and mapScaleView from baseMapScaleView.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.mapscaleview.MapScaleView;
import welratec.startupvts.R;

public final class LayBaseGoogleMapBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout mapContainer;

    public final MapScaleView mapScaleView;

    private LayBaseGoogleMapBinding(
            ConstraintLayout rootView,
            FrameLayout mapContainer,
            MapScaleView mapScaleView
    ) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.mapScaleView = mapScaleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayBaseGoogleMapBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Not attaching during inflate makes it return the layout root for bind; attaching by hand
        // afterwards needs a non-null parent.
        View view = inflater.inflate(R.layout.lay_base_google_map, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayBaseGoogleMapBinding bind(View view) {
        // If baseMapContainer is missing, the second lookup is skipped and id still holds
        // R.id.baseMapContainer, so the exception names that ID. A binding is built only when both
        // views are found.
        int id = R.id.baseMapContainer;
        FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (mapContainer != null) {
            id = R.id.baseMapScaleView;
            MapScaleView mapScaleView = (MapScaleView) ViewBindings.findChildViewById(view, id);
            if (mapScaleView != null) {
                return new LayBaseGoogleMapBinding(
                        (ConstraintLayout) view,
                        mapContainer,
                        mapScaleView
                );
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }
}
