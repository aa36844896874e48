/*
 * Holds typed references to every view of the add-alert screen, so callers can use them without
 * repeated ID lookups. The inflate methods build the view tree from R.layout.activity_add_alert
 * and hand its root to bind. bind finds each required child by ID and wraps every panel subtree in
 * that panel's own binding class. It then passes all results, by position, to the private
 * constructor. If any looked-up ID is absent, binding stops with a NullPointerException naming
 * that ID, so a returned instance never holds a null looked-up view.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.startupvts.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The fields form three
 * groups: the shell views (app bar, scroll view and flipper), thirty nested panel bindings, and
 * fourteen report-detail widgets (one check box, two edit texts and eleven text views). Every
 * field is final and set once in the constructor.
 */
public final class ActivityAddAlertBinding implements ViewBinding {
    /**
     * The inflated root. bind casts the passed view to LinearLayout, so the layout's top element
     * must be a LinearLayout or the cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.appBarLayout5; inside bind the matching local is named appBarLayout.
     */
    @NonNull
    public final AppBarLayout appBarLayout5;

    /**
     * Looked up by R.id.rdTvAlertType. It is declared early here, but the constructor takes it
     * late, right after notificationSoundTextView.
     */
    @NonNull
    public final ReportDetailTextView alertTypeTextView;

    /**
     * Nested binding built from the view found at R.id.panelAbnormalHalt. Each panel field below
     * follows the same pattern, built from a view whose ID starts with panel.
     */
    @NonNull
    public final LayAbnormalHaltBinding abnormalHaltPanel;

    /**
     * Bound from R.id.panel_addview. The field name does not match this ID, so search by the ID
     * when tracing it in the layout.
     */
    @NonNull
    public final ViewFlipper panelFlipper;

    @NonNull
    public final LayAirConditionBinding airConditionPanel;

    @NonNull
    public final LayDeportFromPoiBinding deportFromPoiPanel;

    @NonNull
    public final LayDoorBinding doorPanel;

    @NonNull
    public final LayEngineBinding enginePanel;

    @NonNull
    public final LayEnterInGeofenceBinding enterInGeofencePanel;

    @NonNull
    public final LayExternalLowBatteryBinding externalLowBatteryPanel;

    @NonNull
    public final LayFenceOverStayBinding fenceOverStayPanel;

    @NonNull
    public final LayFuelBinding fuelPanel;

    /**
     * The type is spelled LayHarshBreckingBinding while the ID it binds is R.id.panelHarshBraking.
     * Both must stay exactly as declared elsewhere in the project.
     */
    @NonNull
    public final LayHarshBreckingBinding harshBrakingPanel;

    @NonNull
    public final LayIdleBinding idlePanel;

    @NonNull
    public final LayIncorrectIgnitionBinding incorrectIgnitionPanel;

    @NonNull
    public final LayJobRouteDeviationBinding jobRouteDeviationPanel;

    @NonNull
    public final LayLocationBinding locationPanel;

    @NonNull
    public final LayLowBatteryBinding lowBatteryPanel;

    @NonNull
    public final LayNightDrivingBinding nightDrivingPanel;

    @NonNull
    public final LayNonStopDriveBinding nonStopDrivePanel;

    /**
     * Bound from R.id.panelOverSpeed; note the different capitalisation from the field and type
     * names.
     */
    @NonNull
    public final LayOverspeedBinding overspeedPanel;

    @NonNull
    public final LayOverStayBinding overStayPanel;

    /**
     * Bound from R.id.panelPoiOverStay, which is capitalised differently from the field.
     */
    @NonNull
    public final LayPoiOverstayBinding poiOverstayPanel;

    @NonNull
    public final LayPowerBinding powerPanel;

    @NonNull
    public final LaySecurityBinding securityPanel;

    @NonNull
    public final LayServiceBinding servicePanel;

    /**
     * Held as LayShipEngine3Binding but found under R.id.panelShipEngine.
     */
    @NonNull
    public final LayShipEngine3Binding shipEnginePanel;

    @NonNull
    public final LayTankLidBinding tankLidPanel;

    /**
     * The type name is LayTempratureBinding and the ID is R.id.panelTemperature; the two are
     * spelled differently.
     */
    @NonNull
    public final LayTempratureBinding temperaturePanel;

    @NonNull
    public final LayTravelDistanceBinding travelDistancePanel;

    @NonNull
    public final LayUnauthorisedHaltBinding unauthorisedHaltPanel;

    @NonNull
    public final LayZoneOverspeedingBinding zoneOverspeedingPanel;

    @NonNull
    public final LayZoneOvertimeBinding zoneOvertimePanel;


    /**
     * From R.id.rdChkAction. The constructor takes it right after nsv, not in this declaration
     * order.
     */
    @NonNull
    public final ReportDetailCheckBox actionCheckBox;

    /**
     * Declared after the panels, but bind looks it up second, right after the app bar. The
     * constructor takes it after zoneOvertimePanel.
     */
    @NonNull
    public final NestedScrollView nsv;

    /**
     * From R.id.rdEtAlertName.
     */
    @NonNull
    public final ReportDetailEditText alertNameEditText;

    /**
     * From R.id.rdEtText.
     */
    @NonNull
    public final ReportDetailEditText textEditText;

    /**
     * From R.id.rdNotificationSound. It is the only text view here whose ID lacks the rdTv prefix.
     */
    @NonNull
    public final ReportDetailTextView notificationSoundTextView;

    /**
     * From here down every field is a ReportDetailTextView. Because they share one type, the
     * compiler cannot catch two of them swapped in the constructor call, so match each position by
     * name.
     */
    @NonNull
    public final ReportDetailTextView branchTextView;

    @NonNull
    public final ReportDetailTextView companyTextView;

    @NonNull
    public final ReportDetailTextView emailTextView;

    @NonNull
    public final ReportDetailTextView notificationTextView;

    @NonNull
    public final ReportDetailTextView objectTextView;

    @NonNull
    public final ReportDetailTextView smsTextView;

    @NonNull
    public final ReportDetailTextView validDaysTextView;

    @NonNull
    public final ReportDetailTextView validEndTimeTextView;

    @NonNull
    public final ReportDetailTextView validStartTimeTextView;

    /**
     * Private, so instances come only from bind after every view has been confirmed present. The
     * parameter order differs from the field order: nsv, actionCheckBox and alertTypeTextView sit
     * elsewhere than their declarations. bind passes arguments by position, so reordering
     * parameters needs the same change at the call in bind.
     */
    private ActivityAddAlertBinding(@NonNull LinearLayout rootView,
                                   @NonNull AppBarLayout appBarLayout5,
                                   @NonNull LayAbnormalHaltBinding abnormalHaltPanel,
                                   @NonNull ViewFlipper panelFlipper,
                                   @NonNull LayAirConditionBinding airConditionPanel,
                                   @NonNull LayDeportFromPoiBinding deportFromPoiPanel,
                                   @NonNull LayDoorBinding doorPanel,
                                   @NonNull LayEngineBinding enginePanel,
                                   @NonNull LayEnterInGeofenceBinding enterInGeofencePanel,
                                   @NonNull LayExternalLowBatteryBinding externalLowBatteryPanel,
                                   @NonNull LayFenceOverStayBinding fenceOverStayPanel,
                                   @NonNull LayFuelBinding fuelPanel,
                                   @NonNull LayHarshBreckingBinding harshBrakingPanel,
                                   @NonNull LayIdleBinding idlePanel,
                                   @NonNull LayIncorrectIgnitionBinding incorrectIgnitionPanel,
                                   @NonNull LayJobRouteDeviationBinding jobRouteDeviationPanel,
                                   @NonNull LayLocationBinding locationPanel,
                                   @NonNull LayLowBatteryBinding lowBatteryPanel,
                                   @NonNull LayNightDrivingBinding nightDrivingPanel,
                                   @NonNull LayNonStopDriveBinding nonStopDrivePanel,
                                   @NonNull LayOverspeedBinding overspeedPanel,
                                   @NonNull LayOverStayBinding overStayPanel,
                                   @NonNull LayPoiOverstayBinding poiOverstayPanel,
                                   @NonNull LayPowerBinding powerPanel,
                                   @NonNull LaySecurityBinding securityPanel,
                                   @NonNull LayServiceBinding servicePanel,
                                   @NonNull LayShipEngine3Binding shipEnginePanel,
                                   @NonNull LayTankLidBinding tankLidPanel,
                                   @NonNull LayTempratureBinding temperaturePanel,
                                   @NonNull LayTravelDistanceBinding travelDistancePanel,
                                   @NonNull LayUnauthorisedHaltBinding unauthorisedHaltPanel,
                                   @NonNull LayZoneOverspeedingBinding zoneOverspeedingPanel,
                                   @NonNull LayZoneOvertimeBinding zoneOvertimePanel,
                                   @NonNull NestedScrollView nsv,
                                   @NonNull ReportDetailCheckBox actionCheckBox,
                                   @NonNull ReportDetailEditText alertNameEditText,
                                   @NonNull ReportDetailEditText textEditText,
                                   @NonNull ReportDetailTextView notificationSoundTextView,
                                   @NonNull ReportDetailTextView alertTypeTextView, @NonNull ReportDetailTextView branchTextView,
                                   @NonNull ReportDetailTextView companyTextView, @NonNull ReportDetailTextView emailTextView,
                                   @NonNull ReportDetailTextView notificationTextView, @NonNull ReportDetailTextView objectTextView,
                                   @NonNull ReportDetailTextView smsTextView, @NonNull ReportDetailTextView validDaysTextView,
                                   @NonNull ReportDetailTextView validEndTimeTextView,
                                   @NonNull ReportDetailTextView validStartTimeTextView) {
        // Each assignment stores the reference as given, with no null check. Keeping the fields
        // non-null relies wholly on the checks done in bind.
        this.rootView = rootView;
        this.appBarLayout5 = appBarLayout5;
        // Assigned out of field order. This has no effect, because each assignment writes an
        // independent final field.
        this.nsv = nsv;
        this.abnormalHaltPanel = abnormalHaltPanel;
        this.panelFlipper = panelFlipper;
        this.airConditionPanel = airConditionPanel;
        this.deportFromPoiPanel = deportFromPoiPanel;
        this.doorPanel = doorPanel;
        this.enginePanel = enginePanel;
        this.enterInGeofencePanel = enterInGeofencePanel;
        this.externalLowBatteryPanel = externalLowBatteryPanel;
        this.fenceOverStayPanel = fenceOverStayPanel;
        this.fuelPanel = fuelPanel;
        this.harshBrakingPanel = harshBrakingPanel;
        this.idlePanel = idlePanel;
        this.incorrectIgnitionPanel = incorrectIgnitionPanel;
        this.jobRouteDeviationPanel = jobRouteDeviationPanel;
        this.locationPanel = locationPanel;
        this.lowBatteryPanel = lowBatteryPanel;
        this.nightDrivingPanel = nightDrivingPanel;
        this.nonStopDrivePanel = nonStopDrivePanel;
        this.overspeedPanel = overspeedPanel;
        this.overStayPanel = overStayPanel;
        this.poiOverstayPanel = poiOverstayPanel;
        this.powerPanel = powerPanel;
        this.securityPanel = securityPanel;
        this.servicePanel = servicePanel;
        this.shipEnginePanel = shipEnginePanel;
        this.tankLidPanel = tankLidPanel;
        this.temperaturePanel = temperaturePanel;
        this.travelDistancePanel = travelDistancePanel;
        this.unauthorisedHaltPanel = unauthorisedHaltPanel;
        this.zoneOverspeedingPanel = zoneOverspeedingPanel;
        this.zoneOvertimePanel = zoneOvertimePanel;
        this.actionCheckBox = actionCheckBox;
        this.alertNameEditText = alertNameEditText;
        this.textEditText = textEditText;
        this.notificationSoundTextView = notificationSoundTextView;
        // Comes from the parameter placed after notificationSoundTextView, which matches where
        // bind passes it.
        this.alertTypeTextView = alertTypeTextView;
        this.branchTextView = branchTextView;
        this.companyTextView = companyTextView;
        this.emailTextView = emailTextView;
        this.notificationTextView = notificationTextView;
        this.objectTextView = objectTextView;
        this.smsTextView = smsTextView;
        this.validDaysTextView = validDaysTextView;
        this.validEndTimeTextView = validEndTimeTextView;
        this.validStartTimeTextView = validStartTimeTextView;
    }

    /**
     * Returns the same LinearLayout on every call. It is the top of the whole inflated tree, the
     * view to display or attach.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: no parent layout params are applied and nothing is
     * attached.
     */
    @NonNull
    public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. This is the only combination that
        // works without a parent, since attaching needs a non-null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is then called on it. When it is false, parent may be null and serves only to supply layout
     * parameters.
     */
    @NonNull
    public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, so the returned view is the layout's own root,
        // not the parent. With a non-null parent, LayoutInflater still uses it to create fitting
        // layout params for that root.
        View root = inflater.inflate(R.layout.activity_add_alert, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. So if a required view is missing, the root is
            // already inside the parent when the exception is thrown.
            parent.addView(root);
        }
        // Any exception from bind passes to the caller unchanged.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, provided it is this layout's LinearLayout root and
     * contains every required ID. Lookups run in a fixed order and stop at the first absent ID.
     * Later IDs are not checked, so each call reports at most one missing view.
     */
    @NonNull
    public static ActivityAddAlertBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is set before each search, so after a break
        // it names exactly the view that was not found.
        int id;
        // Labeled block. Every failed check breaks out to the error path below it, while success
        // returns from inside. Code after the block therefore runs only on failure.
        missingId:
        {
            // Example: if appBarLayout5 is absent, id keeps R.id.appBarLayout5. The break then
            // skips every later lookup, and the exception message names that ID's resource entry.
            id = R.id.appBarLayout5;
            // findChildViewById searches the descendants of rootView and returns null when nothing
            // matches. Every check below relies on that null result.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout5);
            if (appBarLayout == null) {
                break missingId;
            }
            // Checked second, although its field is declared well after the panels.
            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
            if (nsv == null) {
                break missingId;
            }

            // Each panel is found as a plain View and then handed to its own binding class. This
            // method only checks that the panel's root view exists.
            id = R.id.panelAbnormalHalt;
            View panelAbnormalHalt = ViewBindings.findChildViewById(rootView, R.id.panelAbnormalHalt);
            if (panelAbnormalHalt == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind passes straight through. It does not go
            // through this method's missingId path, so its message comes from the panel binding.
            LayAbnormalHaltBinding abnormalHaltPanel = LayAbnormalHaltBinding.bind(panelAbnormalHalt);

            // The flipper is looked up between two panels. Its ID, panel_addview, is the only
            // snake_case ID in this method.
            id = R.id.panel_addview;
            ViewFlipper panelFlipper = ViewBindings.findChildViewById(rootView, R.id.panel_addview);
            if (panelFlipper == null) {
                break missingId;
            }

            // The remaining panels repeat the same three steps: set id, search, then bind the
            // subtree only if it was found.
            id = R.id.panelAirCondition;
            View panelAirCondition = ViewBindings.findChildViewById(rootView, R.id.panelAirCondition);
            if (panelAirCondition == null) {
                break missingId;
            }
            LayAirConditionBinding airConditionPanel = LayAirConditionBinding.bind(panelAirCondition);

            id = R.id.panelDeportFromPoi;
            View panelDeportFromPoi = ViewBindings.findChildViewById(rootView, R.id.panelDeportFromPoi);
            if (panelDeportFromPoi == null) {
                break missingId;
            }
            LayDeportFromPoiBinding deportFromPoiPanel = LayDeportFromPoiBinding.bind(panelDeportFromPoi);

            id = R.id.panelDoor;
            View panelDoor = ViewBindings.findChildViewById(rootView, R.id.panelDoor);
            if (panelDoor == null) {
                break missingId;
            }
            LayDoorBinding doorPanel = LayDoorBinding.bind(panelDoor);

            id = R.id.panelEngine;
            View panelEngine = ViewBindings.findChildViewById(rootView, R.id.panelEngine);
            if (panelEngine == null) {
                break missingId;
            }
            LayEngineBinding enginePanel = LayEngineBinding.bind(panelEngine);

            id = R.id.panelEnterInGeofence;
            View panelEnterInGeofence = ViewBindings.findChildViewById(rootView, R.id.panelEnterInGeofence);
            if (panelEnterInGeofence == null) {
                break missingId;
            }
            LayEnterInGeofenceBinding enterInGeofencePanel = LayEnterInGeofenceBinding.bind(panelEnterInGeofence);

            id = R.id.panelExternalLowBattery;
            View panelExternalLowBattery = ViewBindings.findChildViewById(rootView, R.id.panelExternalLowBattery);
            if (panelExternalLowBattery == null) {
                break missingId;
            }
            LayExternalLowBatteryBinding externalLowBatteryPanel = LayExternalLowBatteryBinding.bind(panelExternalLowBattery);

            id = R.id.panelFenceOverStay;
            View panelFenceOverStay = ViewBindings.findChildViewById(rootView, R.id.panelFenceOverStay);
            if (panelFenceOverStay == null) {
                break missingId;
            }
            LayFenceOverStayBinding fenceOverStayPanel = LayFenceOverStayBinding.bind(panelFenceOverStay);

            id = R.id.panelFuel;
            View panelFuel = ViewBindings.findChildViewById(rootView, R.id.panelFuel);
            if (panelFuel == null) {
                break missingId;
            }
            LayFuelBinding fuelPanel = LayFuelBinding.bind(panelFuel);

            // The ID spelling (HarshBraking) and the binding class spelling (HarshBrecking)
            // differ. Renaming either one alone breaks compilation.
            id = R.id.panelHarshBraking;
            View panelHarshBraking = ViewBindings.findChildViewById(rootView, R.id.panelHarshBraking);
            if (panelHarshBraking == null) {
                break missingId;
            }
            LayHarshBreckingBinding harshBrakingPanel = LayHarshBreckingBinding.bind(panelHarshBraking);

            id = R.id.panelIdle;
            View panelIdle = ViewBindings.findChildViewById(rootView, R.id.panelIdle);
            if (panelIdle == null) {
                break missingId;
            }
            LayIdleBinding idlePanel = LayIdleBinding.bind(panelIdle);

            id = R.id.panelIncorrectIgnition;
            View panelIncorrectIgnition = ViewBindings.findChildViewById(rootView, R.id.panelIncorrectIgnition);
            if (panelIncorrectIgnition == null) {
                break missingId;
            }
            LayIncorrectIgnitionBinding incorrectIgnitionPanel = LayIncorrectIgnitionBinding.bind(panelIncorrectIgnition);

            id = R.id.panelJobRouteDeviation;
            View panelJobRouteDeviation = ViewBindings.findChildViewById(rootView, R.id.panelJobRouteDeviation);
            if (panelJobRouteDeviation == null) {
                break missingId;
            }
            LayJobRouteDeviationBinding jobRouteDeviationPanel = LayJobRouteDeviationBinding.bind(panelJobRouteDeviation);

            id = R.id.panelLocation;
            View panelLocation = ViewBindings.findChildViewById(rootView, R.id.panelLocation);
            if (panelLocation == null) {
                break missingId;
            }
            LayLocationBinding locationPanel = LayLocationBinding.bind(panelLocation);

            id = R.id.panelLowBattery;
            View panelLowBattery = ViewBindings.findChildViewById(rootView, R.id.panelLowBattery);
            if (panelLowBattery == null) {
                break missingId;
            }
            LayLowBatteryBinding lowBatteryPanel = LayLowBatteryBinding.bind(panelLowBattery);

            id = R.id.panelNightDriving;
            View panelNightDriving = ViewBindings.findChildViewById(rootView, R.id.panelNightDriving);
            if (panelNightDriving == null) {
                break missingId;
            }
            LayNightDrivingBinding nightDrivingPanel = LayNightDrivingBinding.bind(panelNightDriving);

            id = R.id.panelNonStopDrive;
            View panelNonStopDrive = ViewBindings.findChildViewById(rootView, R.id.panelNonStopDrive);
            if (panelNonStopDrive == null) {
                break missingId;
            }
            LayNonStopDriveBinding nonStopDrivePanel = LayNonStopDriveBinding.bind(panelNonStopDrive);

            // The ID capitalises OverSpeed, while the binding class uses Overspeed.
            id = R.id.panelOverSpeed;
            View panelOverSpeed = ViewBindings.findChildViewById(rootView, R.id.panelOverSpeed);
            if (panelOverSpeed == null) {
                break missingId;
            }
            LayOverspeedBinding overspeedPanel = LayOverspeedBinding.bind(panelOverSpeed);

            id = R.id.panelOverStay;
            View panelOverStay = ViewBindings.findChildViewById(rootView, R.id.panelOverStay);
            if (panelOverStay == null) {
                break missingId;
            }
            LayOverStayBinding overStayPanel = LayOverStayBinding.bind(panelOverStay);

            id = R.id.panelPoiOverStay;
            View panelPoiOverStay = ViewBindings.findChildViewById(rootView, R.id.panelPoiOverStay);
            if (panelPoiOverStay == null) {
                break missingId;
            }
            LayPoiOverstayBinding poiOverstayPanel = LayPoiOverstayBinding.bind(panelPoiOverStay);

            id = R.id.panelPower;
            View panelPower = ViewBindings.findChildViewById(rootView, R.id.panelPower);
            if (panelPower == null) {
                break missingId;
            }
            LayPowerBinding powerPanel = LayPowerBinding.bind(panelPower);

            id = R.id.panelSecurity;
            View panelSecurity = ViewBindings.findChildViewById(rootView, R.id.panelSecurity);
            if (panelSecurity == null) {
                break missingId;
            }
            LaySecurityBinding securityPanel = LaySecurityBinding.bind(panelSecurity);

            id = R.id.panelService;
            View panelService = ViewBindings.findChildViewById(rootView, R.id.panelService);
            if (panelService == null) {
                break missingId;
            }
            LayServiceBinding servicePanel = LayServiceBinding.bind(panelService);

            // The panel found under panelShipEngine is bound by LayShipEngine3Binding.
            id = R.id.panelShipEngine;
            View panelShipEngine = ViewBindings.findChildViewById(rootView, R.id.panelShipEngine);
            if (panelShipEngine == null) {
                break missingId;
            }
            LayShipEngine3Binding shipEnginePanel = LayShipEngine3Binding.bind(panelShipEngine);

            id = R.id.panelTankLid;
            View panelTankLid = ViewBindings.findChildViewById(rootView, R.id.panelTankLid);
            if (panelTankLid == null) {
                break missingId;
            }
            LayTankLidBinding tankLidPanel = LayTankLidBinding.bind(panelTankLid);

            // The ID is spelled Temperature, while the binding class is LayTempratureBinding.
            id = R.id.panelTemperature;
            View panelTemperature = ViewBindings.findChildViewById(rootView, R.id.panelTemperature);
            if (panelTemperature == null) {
                break missingId;
            }
            LayTempratureBinding temperaturePanel = LayTempratureBinding.bind(panelTemperature);

            id = R.id.panelTravelDistance;
            View panelTravelDistance = ViewBindings.findChildViewById(rootView, R.id.panelTravelDistance);
            if (panelTravelDistance == null) {
                break missingId;
            }
            LayTravelDistanceBinding travelDistancePanel = LayTravelDistanceBinding.bind(panelTravelDistance);

            id = R.id.panelUnauthorisedHalt;
            View panelUnauthorisedHalt = ViewBindings.findChildViewById(rootView, R.id.panelUnauthorisedHalt);
            if (panelUnauthorisedHalt == null) {
                break missingId;
            }
            LayUnauthorisedHaltBinding unauthorisedHaltPanel = LayUnauthorisedHaltBinding.bind(panelUnauthorisedHalt);

            id = R.id.panelZoneOverSpeeding;
            View panelZoneOverSpeeding = ViewBindings.findChildViewById(rootView, R.id.panelZoneOverSpeeding);
            if (panelZoneOverSpeeding == null) {
                break missingId;
            }
            LayZoneOverspeedingBinding zoneOverspeedingPanel = LayZoneOverspeedingBinding.bind(panelZoneOverSpeeding);

            id = R.id.panelZoneOvertime;
            View panelZoneOvertime = ViewBindings.findChildViewById(rootView, R.id.panelZoneOvertime);
            if (panelZoneOvertime == null) {
                break missingId;
            }
            // Last panel. At this point all thirty panel bindings exist.
            LayZoneOvertimeBinding zoneOvertimePanel = LayZoneOvertimeBinding.bind(panelZoneOvertime);

            // The report-detail widgets come next, each looked up with its concrete type. The
            // generic result of findChildViewById is cast to the variable's type, so a view of
            // another type at this ID throws ClassCastException here.
            id = R.id.rdChkAction;
            ReportDetailCheckBox actionCheckBox = ViewBindings.findChildViewById(rootView, R.id.rdChkAction);
            if (actionCheckBox == null) {
                break missingId;
            }

            id = R.id.rdEtAlertName;
            ReportDetailEditText alertNameEditText = ViewBindings.findChildViewById(rootView, R.id.rdEtAlertName);
            if (alertNameEditText == null) {
                break missingId;
            }

            id = R.id.rdEtText;
            ReportDetailEditText textEditText = ViewBindings.findChildViewById(rootView, R.id.rdEtText);
            if (textEditText == null) {
                break missingId;
            }


            // Looked up before alertTypeTextView, and the constructor takes the two in this same
            // order.
            id = R.id.rdNotificationSound;
            ReportDetailTextView notificationSoundTextView = ViewBindings.findChildViewById(rootView, R.id.rdNotificationSound);
            if (notificationSoundTextView == null) {
                break missingId;
            }

            // Looked up here, long after its field declaration; its place in the constructor call
            // follows this lookup order.
            id = R.id.rdTvAlertType;
            ReportDetailTextView alertTypeTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvAlertType);
            if (alertTypeTextView == null) {
                break missingId;
            }

            // The text views from here to the end are checked in alphabetical order of their IDs.
            // That order decides which one is reported when several are missing.
            id = R.id.rdTvBranch;
            ReportDetailTextView branchTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvBranch);
            if (branchTextView == null) {
                break missingId;
            }

            id = R.id.rdTvCompany;
            ReportDetailTextView companyTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvCompany);
            if (companyTextView == null) {
                break missingId;
            }

            id = R.id.rdTvEmail;
            ReportDetailTextView emailTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvEmail);
            if (emailTextView == null) {
                break missingId;
            }

            id = R.id.rdTvNotification;
            ReportDetailTextView notificationTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvNotification);
            if (notificationTextView == null) {
                break missingId;
            }

            id = R.id.rdTvObject;
            ReportDetailTextView objectTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvObject);
            if (objectTextView == null) {
                break missingId;
            }

            id = R.id.rdTvSms;
            ReportDetailTextView smsTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvSms);
            if (smsTextView == null) {
                break missingId;
            }

            id = R.id.rdTvValidDays;
            ReportDetailTextView validDaysTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvValidDays);
            if (validDaysTextView == null) {
                break missingId;
            }

            id = R.id.rdTvValidEndTime;
            ReportDetailTextView validEndTimeTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvValidEndTime);
            if (validEndTimeTextView == null) {
                break missingId;
            }

            // Last check. Reaching the return below means every required view and panel root was
            // found.
            id = R.id.rdTvValidStartTime;
            ReportDetailTextView validStartTimeTextView = ViewBindings.findChildViewById(rootView, R.id.rdTvValidStartTime);
            if (validStartTimeTextView == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's parameter order, not the
            // field order. nsv, actionCheckBox and alertTypeTextView are the easiest to misplace,
            // and swapping two ReportDetailTextView arguments would still compile. The cast
            // assumes the root is a LinearLayout.
            return new ActivityAddAlertBinding((LinearLayout) rootView, appBarLayout, abnormalHaltPanel, panelFlipper,
                    airConditionPanel, deportFromPoiPanel, doorPanel,
                    enginePanel, enterInGeofencePanel, externalLowBatteryPanel,
                    fenceOverStayPanel, fuelPanel, harshBrakingPanel,
                    idlePanel, incorrectIgnitionPanel, jobRouteDeviationPanel,
                    locationPanel, lowBatteryPanel, nightDrivingPanel,
                    nonStopDrivePanel, overspeedPanel, overStayPanel, poiOverstayPanel,
                    powerPanel, securityPanel, servicePanel, shipEnginePanel, tankLidPanel,
                    temperaturePanel, travelDistancePanel, unauthorisedHaltPanel,
                    zoneOverspeedingPanel, zoneOvertimePanel, nsv, actionCheckBox,
                    alertNameEditText, textEditText, notificationSoundTextView, alertTypeTextView,
                    branchTextView, companyTextView, emailTextView, notificationTextView, objectTextView,
                    smsTextView, validDaysTextView, validEndTimeTextView, validStartTimeTextView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form for the message. This local String may share its name with the
        // block label because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message starts with a fixed prefix followed by the resource name. Callers
        // can tell this failure from other NullPointerExceptions only by that message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
