/*
 * Robolectric tests that log in through AppDriver and check what the alert list, the vehicle
 * expiry list, the screen listing saved alerts by name and the add/edit alert screen show and
 * store. Server data lives in driver.server.data() as a Gson tree. Tests change it before the
 * screen that reads it opens, and read it back after a save. Each test gets a new driver in
 * @Before and stops it in @After. Helpers read adapter items, find views by type and text, send
 * touch events and pick rows in the dialogs that form fields open, with runFor calls between
 * steps.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import java.util.ArrayList;
import java.util.List;

import welratec.flion.extra.Constants;
import welratec.flion.models.AlertItem;
import welratec.flion.models.ExpiryVehicleItem;
import welratec.flion.ui.activity.AddAlertActivity;
import welratec.flion.ui.activity.AlertActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.widget.BaseRecyclerAdapter;
import welratec.startupvts.R;

/** Notification list and vehicle expiry list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private AppDriver driver;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(Activity activity, int listId) {
        // The adapter is cast to BaseRecyclerAdapter without checking its item type; callers cast
        // each item themselves, so a different adapter or item class fails with ClassCastException
        // where it is used.
        RecyclerView list = activity.findViewById(listId);
        return ((BaseRecyclerAdapter<T, ?>) list.getAdapter()).getItems();
    }

    private static List<String> alertVehicles(Activity alerts) {
        List<String> nos = new ArrayList<>();
        // Reads getVehicleno from each AlertItem in list order, keeping any repeats.
        for (Object a : items(alerts, R.id.rvAnnouncement)) nos.add(((AlertItem) a).getVehicleno());
        return nos;
    }

    /** Dates the stored alerts a minute ago, inside the list's "today" whatever the clock says. */
    private void alertsAMinuteAgo() {
        // Sets "t" on every stored alert to now minus 60 000 ms; it changes the server's data, so
        // it must run before the alert screen asks for it.
        for (JsonElement a : driver.server.data().getAsJsonArray("alerts")) a.getAsJsonObject().addProperty("t", System.currentTimeMillis() - 60000);
    }

    @Test
    public void drawerNotificationsListTheDriversVehiclesAlerts() throws Exception {
        alertsAMinuteAgo();
        // The login result must be a MainActivity, and tapping screen id "1212" must lead to
        // AlertActivity, which is checked just below.
        MainActivity main = (MainActivity) driver.loginAs("driver", "driver123");
        main.onScreenIdClicked("1212");
        Activity alerts = driver.follow(5000);
        assertTrue(alerts instanceof AlertActivity);
        driver.runFor(1500);
        // Both vehicle numbers must appear, and the loop fails on any other number, naming it in
        // the message.
        List<String> nos = alertVehicles(alerts);
        assertTrue(nos.contains("MH12AB1234"));
        assertTrue(nos.contains("MH12EF9012"));
        for (String no : nos) assertTrue(no, no.equals("MH12AB1234") || no.equals("MH12EF9012"));
    }

    @Test
    public void tooltipVehicleIdShowsOnlyThatVehiclesAlerts() throws Exception {
        alertsAMinuteAgo();
        driver.loginAs("admin", "admin123");
        Activity alerts = driver.start(new Intent(driver.app, AlertActivity.class).putExtra("vehicleId", 3));
        driver.runFor(1500);
        List<String> nos = alertVehicles(alerts);
        // Without this check the loop below would pass on an empty list.
        assertTrue(!nos.isEmpty());
        for (String no : nos) assertEquals("MH12EF9012", no);
    }

    @Test
    public void vehicleWithoutAlertsShowsNoData() throws Exception {
        driver.loginAs("admin", "admin123");
        // speed_limit is set to 0 for vehicle 6 after login and before its alert screen starts;
        // the test then expects an empty list and the no_data toast.
        for (JsonElement v : driver.server.data().getAsJsonArray("vehicles"))
            if (v.getAsJsonObject().get("id").getAsInt() == 6) v.getAsJsonObject().addProperty("speed_limit", 0);
        Activity alerts = driver.start(new Intent(driver.app, AlertActivity.class).putExtra("vehicleId", 6));
        driver.runFor(1500);
        assertTrue(alertVehicles(alerts).isEmpty());
        assertEquals(alerts.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiryListShowsVehiclesExpiringSoonOrExpired() throws Exception {
        // expiry_days -3 is set on vehicle 4 before login, because login is where the expiry
        // warning is raised.
        for (JsonElement v : driver.server.data().getAsJsonArray("vehicles"))
            if (v.getAsJsonObject().get("id").getAsInt() == 4) v.getAsJsonObject().addProperty("expiry_days", -3);
        driver.loginAs("admin", "admin123");
        // Login warns of the expired vehicle; "show list" opens the host on the expiry screen.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainActivity main = (MainActivity) driver.follow(5000);
        driver.runFor(1500);
        List<String> nos = new ArrayList<>();
        for (Object e : items(main, R.id.rvVehicleList)) nos.add(((ExpiryVehicleItem) e).getVehicleNo() + " " + ((ExpiryVehicleItem) e).getStatus());
        // The list must hold exactly these two entries in this order, each built as vehicle number
        // and status joined by a space.
        assertEquals(List.of("MH12CD5678 Active", "MH14GH3456 Expired"), nos);

        // The filter: ticking off "All", then ticking "Expired", narrows the list to the expired vehicle.
        Shadows.shadowOf(main).clickMenuItem(R.id.menu_filter);
        driver.runFor(300);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvFilter);
        // Rows 0 and 1 are tapped in that order with touch events on their check boxes, with
        // runFor(300) after each.
        for (int row = 0; row < 2; row++) {
            tap(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chkValue));
            driver.runFor(300);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btnApplyFilter).performClick();
        driver.runFor(1500);
        assertEquals(1, items(main, R.id.rvVehicleList).size());
        assertEquals("MH14GH3456", ((ExpiryVehicleItem) items(main, R.id.rvVehicleList).get(0)).getVehicleNo());
    }

    /** Taps the middle of the view, as a finger would. */
    private static void tap(View view) {
        // The view's centre in window coordinates is sent to the root view: a view at (100, 200)
        // sized 40 by 20 is touched at (120, 210).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the pair is read as one
        // tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the add-alert screen and picks the first alert type (Overspeed) and the first company. */
    private Activity addAlertWithTypeAndCompany() throws Exception {
        driver.loginAs("admin", "admin123");
        Activity add = driver.start(new Intent(driver.app, AddAlertActivity.class));
        driver.runFor(1500);
        pick(add, R.id.rdTvAlertType, 0);
        pick(add, R.id.rdTvCompany, 0);
        return add;
    }

    /**
     * Taps the field's value to open its list dialog, then clicks the row whose position and id
     * both equal row; the latest dialog must be an appcompat AlertDialog with a list, or the cast
     * fails.
     */
    private void pick(Activity activity, int field, int row) throws Exception {
        ((ReportDetailTextView) activity.findViewById(field)).getValueTextView().performClick();
        driver.runFor(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
        driver.runFor(300);
    }

    @Test
    public void savingAnAlertWithoutVehicleShowsItsMessage() throws Exception {
        Activity add = addAlertWithTypeAndCompany();
        Shadows.shadowOf(add).clickMenuItem(R.id.menu_save);
        driver.runFor(500);
        assertEquals(add.getString(R.string.please_select_vehicle), ShadowToast.getTextOfLatestToast());
        // The screen stays open when validation fails.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void overspeedAlertForAVehicleIsSavedAndShownInTheOverviewAndASecondOneRefused() throws Exception {
        driver.server.data().getAsJsonArray("alertSpecs").remove(0);
        MainActivity main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("1213");
        driver.runFor(1500);
        // The name is checked absent first, so finding it after the save shows that the save added
        // it.
        assertTrue(!AppDriver.visibleTexts(main).contains("Van 2 speed"));
        Shadows.shadowOf(main).clickMenuItem(R.id.menu_add);
        Activity add = driver.follow(3000);
        assertTrue(add instanceof AddAlertActivity);
        driver.runFor(1500);
        pick(add, R.id.rdTvAlertType, 0);
        pick(add, R.id.rdTvCompany, 0);
        ((com.welratec.report.detail.componentes.ReportDetailEditText) add.findViewById(R.id.rdEtAlertName)).getValueEditText().setText("Van 2 speed");
        // The object field takes a row and then the dialog's OK, as choose does.
        pick(add, R.id.rdTvObject, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
        Shadows.shadowOf(add).clickMenuItem(R.id.menu_save);
        driver.runFor(1500);
        assertEquals("Alert added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The result is handed to main with receiveResult, add's intent and RESULT_OK; after that,
        // main must show the new name.
        Shadows.shadowOf(main).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(main).contains("Van 2 speed"));

        // A second alert with the same type, company and object row but no name is refused: the
        // toast starts with the duplicate message and the screen stays open.
        Activity again = driver.start(new Intent(driver.app, AddAlertActivity.class));
        driver.runFor(1500);
        pick(again, R.id.rdTvAlertType, 0);
        pick(again, R.id.rdTvCompany, 0);
        pick(again, R.id.rdTvObject, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
        Shadows.shadowOf(again).clickMenuItem(R.id.menu_save);
        driver.runFor(1500);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Overspeed alert already set for"));
        assertTrue(!again.isFinishing());
    }

    /**
     * Depth-first search that checks a parent before its children and returns the first view of
     * the type; with text null any such view matches, otherwise the view is cast to TextView and
     * its text must match exactly. Returns null if none does.
     */
    private static <V extends View> V find(View v, Class<V> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            V f = find(((ViewGroup) v).getChildAt(i), type, text);
            if (f != null) return f;
        }
        return null;
    }

    private static EditText field(Activity activity, int id) {
        return ((ReportDetailEditText) activity.findViewById(id)).getValueEditText();
    }

    /**
     * Like pick, then confirms with the dialog's OK button, for fields whose dialog waits for
     * confirmation.
     */
    private void choose(Activity activity, int field, int row) throws Exception {
        pick(activity, field, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
    }

    /** The texts the view shows; of its radio buttons and check boxes only the checked ones'. */
    private static void shown(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (!(v instanceof CompoundButton) || ((CompoundButton) v).isChecked())) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), texts);
    }

    /**
     * Clicks the option at the given index in a ReportDetailRadioButton group, without a runFor
     * afterwards.
     */
    private static void tick(Activity activity, int radio, int option) {
        ((ReportDetailRadioButton) activity.findViewById(radio)).getRadioButtonAt(option).performClick();
    }

    @Test
    public void alertOfEachTypeIsSavedWithItsPanelsValueBranchAndUsersAndShownAgainInEdit() throws Exception {
        driver.server.data().getAsJsonArray("alertSpecs").remove(1); // "Depot exit" would make a second Geofence Out a duplicate
        driver.loginAs("admin", "admin123");
        // Per type the stand-in offers: the stored field its panel sets, its value, and what the panel shows in edit.
        String[][] expect = {{"limit_value", "75", "75"}, {"geofence_id", "3", "Hadapsar Yard"}, {"geofence_id", "1", "Pune Central Depot"},
                {"digital_type", "1", "On"}, {"poi_id", "2", "HP Fuel Katraj"}, {"limit_type", "1", "Schedule"}};
        // Each of the six types is saved from a new add screen and then opened in edit; the loop
        // index is also the row picked in the alert type dialog.
        for (int type = 0; type < expect.length; type++) {
            Activity add = driver.start(new Intent(driver.app, AddAlertActivity.class));
            driver.runFor(1500);
            pick(add, R.id.rdTvAlertType, type);
            pick(add, R.id.rdTvCompany, 0);
            pick(add, R.id.rdTvBranch, 0);
            field(add, R.id.rdEtAlertName).setText("Type " + type);
            choose(add, R.id.rdTvObject, 1);
            choose(add, R.id.rdTvNotification, 0);
            choose(add, R.id.rdTvValidDays, 1);
            switch (type) {
                case 0 -> field(add, R.id.rdEtOverSpeedValue).setText("75");
                // Type 1 picks row 2 and expects geofence_id "3"; type 2 picks row 0 and expects
                // "1".
                case 1, 2 -> pick(add, R.id.panelEnterInGeofence, type == 1 ? 2 : 0);
                case 3 -> tick(add, R.id.panelEngine, 1);
                // Picks POI type row 1, the first POI and the second trip status option; the
                // stored poi_id is then checked against the table.
                case 4 -> { pick(add, R.id.rdTvPOIType, 1); pick(add, R.id.rdTvAddPoi, 0); tick(add, R.id.rdRbTripStatus, 1); }
                default -> { tick(add, R.id.rdRbPower, 1); tick(add, R.id.rdRbScheduleType, 1); }
            }
            Shadows.shadowOf(add).clickMenuItem(R.id.menu_save);
            driver.runFor(1500);
            assertEquals("Alert added successfully", ShadowToast.getTextOfLatestToast());
            JsonArray specs = driver.server.data().getAsJsonArray("alertSpecs");
            // The new spec is taken to be the last element of alertSpecs; the stored value is
            // compared as a string, so a number 75 matches "75".
            JsonObject saved = specs.get(specs.size() - 1).getAsJsonObject();
            assertEquals(expect[type][1], saved.get(expect[type][0]).getAsString());
            // Every type must store the same branch, user and valid-day values, read as strings.
            assertEquals(List.of("1", "102", "2"), List.of(saved.get("branch_id").getAsString(), saved.get("user_ids").getAsString(), saved.get("valid_day").getAsString()));

            // The same activity is opened in edit mode with the saved id.
            Activity edit = driver.start(new Intent(driver.app, AddAlertActivity.class)
                    .putExtra(Constants.alertIdKey, saved.get("id").getAsString()).putExtra(Constants.isEditModeKey, true));
            driver.runFor(1500);
            List<String> panel = new ArrayList<>();
            // Only visible texts, and only checked ones among radio buttons and check boxes, are
            // collected, so an option counts only if edit restored its selection.
            shown(edit.findViewById(R.id.panel_addview), panel);
            assertTrue(panel.toString(), panel.contains(expect[type][2]));
            assertTrue(AppDriver.visibleTexts(edit).containsAll(List.of("Pune Central", "driver")));
        }
    }

    /** Taps the overview's left-column cell showing the text, as a finger would. */
    private static void tapRow(Activity main, String text) {
        View row = find(main.getWindow().getDecorView(), TextView.class, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        float x = row.getLeft() + 2, y = row.getTop() + 2;
        long t = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void editingAnAlertFromTheOverviewChangesIt() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("1213");
        driver.runFor(1500);
        tapRow(main, "Van overspeed");
        Activity edit = driver.follow(3000);
        driver.runFor(1500);
        // The stored limit 60 must load into the field before it is changed.
        assertEquals("60", field(edit, R.id.rdEtOverSpeedValue).getText().toString());
        field(edit, R.id.rdEtOverSpeedValue).setText("70");
        field(edit, R.id.rdEtAlertName).setText("Van overspeed 70");
        Shadows.shadowOf(edit).clickMenuItem(R.id.menu_save);
        driver.runFor(1500);
        assertEquals("Alert updated successfully", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(main).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(main).contains("Van overspeed 70"));
        // The edited spec is expected at index 0 of alertSpecs, and its mobile_no must survive the
        // update unchanged.
        JsonObject spec = driver.server.data().getAsJsonArray("alertSpecs").get(0).getAsJsonObject();
        assertEquals("70", spec.get("limit_value").getAsString());
        assertEquals("+919822000201", spec.get("mobile_no").getAsString());
    }

    @Test
    public void typeFilterNarrowsTheOverview() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("1213");
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(main).contains("Depot exit"));
        Shadows.shadowOf(main).clickMenuItem(R.id.menu_filter);
        driver.runFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(R.id.recyclerFilterAlert);
        for (int row = 0; row < 2; row++) { // "All" off, then "Overspeed" on
            // Scrolling first lets findViewHolderForAdapterPosition return a holder; these rows
            // take performClick, unlike the check boxes tapped in the expiry filter.
            types.scrollToPosition(row);
            driver.runFor(300);
            types.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        // The dialog's Toolbar is found by type alone, and menu_apply is fired through its menu.
        find(dialog.getWindow().getDecorView(), Toolbar.class, null).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(main).contains("Van overspeed"));
        assertFalse(AppDriver.visibleTexts(main).contains("Depot exit"));
    }
}
