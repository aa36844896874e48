/*
 * Binds a per-vehicle distance card. inflate builds R.layout.lay_distance_detail and bind finds
 * two AppCompat image views and three AppCompat text views under a CardView root. The views are
 * stored in final public fields for the caller to fill. bind returns a binding only when all five
 * lookups succeed, and otherwise throws a NullPointerException naming the first missing ID.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayDistanceDetailBinding implements ViewBinding {
    private final CardView rootView;

    public final AppCompatImageView ivDistance;

    public final AppCompatImageView ivVehicle;

    public final AppCompatTextView tvKmLabel;

    public final AppCompatTextView tvTotalDistance;

    public final AppCompatTextView tvVehicleNo;

    private LayDistanceDetailBinding(
            CardView rootView,
            AppCompatImageView ivDistance,
            AppCompatImageView ivVehicle,
            AppCompatTextView tvKmLabel,
            AppCompatTextView tvTotalDistance,
            AppCompatTextView tvVehicleNo
    ) {
        this.rootView = rootView;
        this.ivDistance = ivDistance;
        this.ivVehicle = ivVehicle;
        this.tvKmLabel = tvKmLabel;
        this.tvTotalDistance = tvTotalDistance;
        this.tvVehicleNo = tvVehicleNo;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static LayDistanceDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return the card root rather than parent, while parent still
        // shapes the root's layout params. Attaching is then done with addView, which requires a
        // non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.lay_distance_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayDistanceDetailBinding bind(View view) {
        // Lookups run in the order ivDistance, ivVehicle, tvKmLabel, tvTotalDistance, tvVehicleNo,
        // and stop at the first miss. id always holds the ID being searched, so if ivDistance and
        // ivVehicle are found but tvKmLabel is not, the exception names tvKmLabel.
        int id = R.id.ivDistance;
        // A view under this ID that is not an AppCompatImageView throws ClassCastException rather
        // than the missing-view message.
        AppCompatImageView ivDistance = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivDistance != null) {
            id = R.id.ivVehicle;
            AppCompatImageView ivVehicle = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivVehicle != null) {
                id = R.id.tvKmLabel;
                AppCompatTextView tvKmLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvKmLabel != null) {
                    id = R.id.tvTotalDistance;
                    AppCompatTextView tvTotalDistance = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTotalDistance != null) {
                        id = R.id.tvVehicleNo;
                        AppCompatTextView tvVehicleNo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (tvVehicleNo != null) {
                            // The root is cast to CardView, so a layout with a different root type
                            // throws ClassCastException even when every child is present.
                            return new LayDistanceDetailBinding(
                                    (CardView) view,
                                    ivDistance,
                                    ivVehicle,
                                    tvKmLabel,
                                    tvTotalDistance,
                                    tvVehicleNo
                            );
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }
}
