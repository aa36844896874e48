/*
 * Binds a distance summary card. inflate builds R.layout.lay_distance_summary and bind looks up
 * three AppCompat image views and three AppCompat text views under a CardView root. It has the
 * same lookups as the detail card plus ivNext, which is checked between ivDistance and ivVehicle.
 * A binding is returned only when all six are found; otherwise a NullPointerException names the
 * first missing ID.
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

public final class LayDistanceSummaryBinding implements ViewBinding {
    private final CardView rootView;

    public final AppCompatImageView ivDistance;

    public final AppCompatImageView ivNext;

    public final AppCompatImageView ivVehicle;

    public final AppCompatTextView tvKmLabel;

    public final AppCompatTextView tvTotalDistance;

    public final AppCompatTextView tvVehicleNo;

    private LayDistanceSummaryBinding(
            CardView rootView,
            AppCompatImageView ivDistance,
            AppCompatImageView ivNext,
            AppCompatImageView ivVehicle,
            AppCompatTextView tvKmLabel,
            AppCompatTextView tvTotalDistance,
            AppCompatTextView tvVehicleNo
    ) {
        this.rootView = rootView;
        this.ivDistance = ivDistance;
        this.ivNext = ivNext;
        this.ivVehicle = ivVehicle;
        this.tvKmLabel = tvKmLabel;
        this.tvTotalDistance = tvTotalDistance;
        this.tvVehicleNo = tvVehicleNo;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static LayDistanceSummaryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate is told not to attach so it returns the card root that bind casts, while parent
        // still supplies layout params. The later addView needs a non-null parent whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.lay_distance_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayDistanceSummaryBinding bind(View view) {
        // id is set before every lookup so the exception after the nested checks reports the first
        // absent view. For example, with ivDistance found and ivNext missing, ivVehicle and the
        // three text views are never looked up and the message names ivNext.
        int id = R.id.ivDistance;
        // A view under this ID of a type other than AppCompatImageView fails the cast with
        // ClassCastException before the null check.
        AppCompatImageView ivDistance = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivDistance != null) {
            id = R.id.ivNext;
            AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivNext != null) {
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
                                // The root is cast to CardView only after all six children are
                                // found, so a wrong root type surfaces as ClassCastException at
                                // this point.
                                return new LayDistanceSummaryBinding(
                                        (CardView) view,
                                        ivDistance,
                                        ivNext,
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
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }
}
