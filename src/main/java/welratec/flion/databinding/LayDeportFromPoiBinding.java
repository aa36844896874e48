/*
 * Binds a point-of-interest section with a LinearLayout root. bind takes a view the caller already
 * has, finds a report radio button and two report text views by ID, and returns them in final
 * fields. Each lookup is checked as soon as it is made, so a binding is only built once all three
 * are present.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.startupvts.R;

public final class LayDeportFromPoiBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root in both places.
     */
    public final LinearLayout containerPoi;

    public final ReportDetailRadioButton rdRbTripStatus;

    public final ReportDetailTextView rdTvAddPoi;

    public final ReportDetailTextView rdTvPOIType;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayDeportFromPoiBinding(
            LinearLayout rootView,
            LinearLayout containerPoi,
            ReportDetailRadioButton rdRbTripStatus,
            ReportDetailTextView rdTvAddPoi,
            ReportDetailTextView rdTvPOIType
    ) {
        this.rootView = rootView;
        this.containerPoi = containerPoi;
        this.rdRbTripStatus = rdRbTripStatus;
        this.rdTvAddPoi = rdTvAddPoi;
        this.rdTvPOIType = rdTvPOIType;
    }

    public static LayDeportFromPoiBinding bind(View rootView) {
        // The root itself is cast to LinearLayout and used as containerPoi. A root of another type
        // fails here with ClassCastException before any child lookup runs.
        LinearLayout containerPoi = (LinearLayout) rootView;
        // findChildViewById is generic, so the target type sets the cast, and a view of the wrong
        // type throws ClassCastException. Checks run in the order rdRbTripStatus, rdTvAddPoi,
        // rdTvPOIType, and each throws with the resource name of its own ID, so only the first
        // missing view is reported.
        ReportDetailRadioButton rdRbTripStatus =
                ViewBindings.findChildViewById(rootView, R.id.rdRbTripStatus);
        if (rdRbTripStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(R.id.rdRbTripStatus)
                    )
            );
        }
        ReportDetailTextView rdTvAddPoi = ViewBindings.findChildViewById(rootView, R.id.rdTvAddPoi);
        if (rdTvAddPoi == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(R.id.rdTvAddPoi)
                    )
            );
        }
        ReportDetailTextView rdTvPOIType = ViewBindings.findChildViewById(rootView, R.id.rdTvPOIType);
        if (rdTvPOIType == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(R.id.rdTvPOIType)
                    )
            );
        }
        return new LayDeportFromPoiBinding(
                containerPoi, // rootView
                containerPoi,
                rdRbTripStatus,
                rdTvAddPoi,
                rdTvPOIType
        );
    }
}
