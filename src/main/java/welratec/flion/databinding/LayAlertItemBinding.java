/*
 * Binds an alert list item. inflate builds R.layout.lay_alert_item and passes its root to bind,
 * which looks up a card, an alert-type image and four text views by ID and stores them in final
 * fields. Callers reach the child views through those fields and the RelativeLayout root through
 * getRoot. bind either returns a binding with every child-view field non-null or throws, because
 * the private constructor is only called once all six lookups succeed.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayAlertItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final CardView cardView;

    public final ImageView imgAlertType;

    public final TextView tvAlertDateTime;

    public final TextView tvAlertType;

    public final TextView tvLocation;

    public final TextView tvVehicleNo;

    private LayAlertItemBinding(
            RelativeLayout rootView,
            CardView cardView,
            ImageView imgAlertType,
            TextView tvAlertDateTime,
            TextView tvAlertType,
            TextView tvLocation,
            TextView tvVehicleNo
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgAlertType = imgAlertType;
        this.tvAlertDateTime = tvAlertDateTime;
        this.tvAlertType = tvAlertType;
        this.tvLocation = tvLocation;
        this.tvVehicleNo = tvVehicleNo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayAlertItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false to inflate makes it return the layout's own root rather than parent, which
        // is what bind needs, while still giving that root layout params generated from parent.
        // Attaching is then done by hand, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.lay_alert_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayAlertItemBinding bind(View view) {
        // id is reassigned before each lookup so that when one fails it still holds the ID of the
        // first missing view. For example, if card_view is found but img_alert_type is not, the
        // later lookups never run and the message names img_alert_type.
        int id = R.id.card_view;
        // A view that exists under this ID but has another type fails the cast with
        // ClassCastException instead of the missing-view error.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.img_alert_type;
            ImageView imgAlertType = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgAlertType != null) {
                id = R.id.tv_AlertDateTime;
                TextView tvAlertDateTime = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvAlertDateTime != null) {
                    id = R.id.tv_AlertType;
                    TextView tvAlertType = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAlertType != null) {
                        id = R.id.tv_Location;
                        TextView tvLocation = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvLocation != null) {
                            id = R.id.tv_VehicleNo;
                            TextView tvVehicleNo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvVehicleNo != null) {
                                // The root itself is cast, so a layout whose root is not a
                                // RelativeLayout fails here even when all six children were found.
                                return new LayAlertItemBinding(
                                        (RelativeLayout) view,
                                        cardView,
                                        imgAlertType,
                                        tvAlertDateTime,
                                        tvAlertType,
                                        tvLocation,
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
