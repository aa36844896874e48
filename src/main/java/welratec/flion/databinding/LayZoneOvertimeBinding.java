/*
 * Binds the zone overtime layout. bind takes a root that is already inflated, looks up nine
 * required children by id in a fixed order, and keeps them as final fields beside that root. Each
 * lookup is guarded, so the first id that comes back null ends the chain, and the shared id
 * variable then names it in the thrown NullPointerException. Nothing here inflates the layout; the
 * caller passes its root to bind, and getRoot returns that same object.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

public final class LayZoneOvertimeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is the root itself and not one of the
     * nine children looked up by id.
     */
    private final ConstraintLayout rootView;

    public final AsteriskTextView asteriskLabel;
    /**
     * The end and start edit fields are typed PasswordTextInputEditText, so a different view class
     * under ed_end_zone_overtime or ed_start_zone_overtime fails the cast with ClassCastException
     * instead of reaching the null check.
     */
    public final PasswordTextInputEditText endZoneEdit;
    public final PasswordTextInputEditText startZoneEdit;
    public final Guideline zoneGuideline;
    public final ConstraintLayout startEndLayout;
    public final ReportDetailTextView endGeofenceText;
    public final ReportDetailTextView startGeofenceText;
    public final AsteriskTextView greaterThanText;
    /**
     * Bound from R.id.view, the last of the nine ids checked in bind.
     */
    public final View divider;

    private LayZoneOvertimeBinding(
            ConstraintLayout rootView,
            AsteriskTextView asteriskLabel,
            PasswordTextInputEditText endZoneEdit,
            PasswordTextInputEditText startZoneEdit,
            Guideline zoneGuideline,
            ConstraintLayout startEndLayout,
            ReportDetailTextView endGeofenceText,
            ReportDetailTextView startGeofenceText,
            AsteriskTextView greaterThanText,
            View divider) {
        this.rootView = rootView;
        this.asteriskLabel = asteriskLabel;
        this.endZoneEdit = endZoneEdit;
        this.startZoneEdit = startZoneEdit;
        this.zoneGuideline = zoneGuideline;
        this.startEndLayout = startEndLayout;
        this.endGeofenceText = endGeofenceText;
        this.startGeofenceText = startGeofenceText;
        this.greaterThanText = greaterThanText;
        this.divider = divider;
    }

    /**
     * Every id is required. A view of the wrong class fails its cast rather than returning null.
     * Because the lookups run one after another, only the first missing id is reported, even when
     * several are absent.
     */
    public static LayZoneOvertimeBinding bind(View view) {
        // id is reassigned before each lookup and read only after the nested checks fall through,
        // so it holds the id that returned null. Example: if ed_start_zone_overtime is absent,
        // asteriskTextView4 and ed_end_zone_overtime are found, id stays at
        // R.id.ed_start_zone_overtime, and that name goes into the message.
        int id = R.id.asteriskTextView4;
        AsteriskTextView asteriskLabel = (AsteriskTextView) ViewBindings.findChildViewById(view, id);
        if (asteriskLabel != null) {
            id = R.id.ed_end_zone_overtime;
            PasswordTextInputEditText endZoneEdit = (PasswordTextInputEditText) ViewBindings.findChildViewById(view, id);
            if (endZoneEdit != null) {
                id = R.id.ed_start_zone_overtime;
                PasswordTextInputEditText startZoneEdit = (PasswordTextInputEditText) ViewBindings.findChildViewById(view, id);
                if (startZoneEdit != null) {
                    id = R.id.gl_zos;
                    Guideline zoneGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (zoneGuideline != null) {
                        id = R.id.lay_start_end;
                        ConstraintLayout startEndLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (startEndLayout != null) {
                            id = R.id.rdTvEndGeofenceArea;
                            ReportDetailTextView endGeofenceText = (ReportDetailTextView) ViewBindings.findChildViewById(view, id);
                            if (endGeofenceText != null) {
                                id = R.id.rdTvStartGeofenceArea;
                                ReportDetailTextView startGeofenceText = (ReportDetailTextView) ViewBindings.findChildViewById(view, id);
                                if (startGeofenceText != null) {
                                    id = R.id.tv_value_greater_than;
                                    AsteriskTextView greaterThanText = (AsteriskTextView) ViewBindings.findChildViewById(view, id);
                                    if (greaterThanText != null) {
                                        id = R.id.view;
                                        View divider = ViewBindings.findChildViewById(view, id);
                                        if (divider != null) {
                                            // The root cast runs only after all nine lookups
                                            // succeed, so a root that is not a ConstraintLayout
                                            // throws ClassCastException here and not the
                                            // missing-id message.
                                            return new LayZoneOvertimeBinding(
                                                    (ConstraintLayout) view,
                                                    asteriskLabel,
                                                    endZoneEdit,
                                                    startZoneEdit,
                                                    zoneGuideline,
                                                    startEndLayout,
                                                    endGeofenceText,
                                                    startGeofenceText,
                                                    greaterThanText,
                                                    divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable resource name and not a raw integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
