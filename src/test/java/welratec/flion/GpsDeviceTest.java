/*
 * Drives the GPS device screens through AppDriver under Robolectric, starting every test as the
 * admin on the device overview opened through screen id 2065. Tests add a device through the add
 * screen, edit one from the overview, or change the user's rights and log in again. openAddForm
 * fills the add form one spinner or field at a time in a fixed order, using pick, and leaves the
 * vehicle number and IMEI to each test so that each can vary them. Results from the add and edit
 * screens are handed back to the overview by hand. The server's recorded calls and stored JSON
 * data are checked through driver.server.
 */
package welratec.flion;

import static welratec.flion.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welratec.flion.adapter.AddDeviceSpinnerAdapter;
import welratec.flion.adapter.GpsDeviceOverviewAdapter;
import welratec.flion.models.GpsDeviceItem;
import welratec.flion.ui.activity.AddDeviceActivity;
import welratec.flion.ui.activity.EditGpsDevice;
import welratec.flion.ui.activity.MainActivity;
import welratec.startupvts.R;

/** GPS devices: overview, add device, edit device. */
@RunWith(RobolectricTestRunner.class)
public class GpsDeviceTest {

    /**
     * Created new for each test in setup and stopped in teardown, so no test sees another's server
     * data or activities.
     */
    private AppDriver driver;
    /**
     * The host activity from the setup login; viewOnlyRightsHideTheEditButton replaces it with the
     * activity from a second login.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // Spinners report a selection as on a device (after layout, none while empty), not at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        driver = new AppDriver();
        main = (MainActivity) driver.loginAs("admin", "admin123");
        // Every test starts on the device overview, which then lists 7 devices from the server
        // data, as the first test asserts.
        main.onScreenIdClicked("2065");
        driver.runFor(1500);
    }

    @After
    public void stopServer() {
        // System properties are shared by the whole JVM, so clearing the one set in setup keeps it
        // from reaching other test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        driver.stop();
    }

    /**
     * Looked up on each call so it always reads the list of whatever activity main holds now,
     * including after a second login.
     */
    private RecyclerView devices() {
        return main.findViewById(R.id.expandable_list_view);
    }

    /**
     * Selects the first adapter item whose name equals the given name exactly; the wait after
     * setSelection lets the selection take effect, since with real spinner selection it is
     * reported only after layout.
     */
    private void pick(Activity a, int spinnerId, String name) throws InterruptedException {
        Spinner spinner = a.findViewById(spinnerId);
        AddDeviceSpinnerAdapter adapter = (AddDeviceSpinnerAdapter) spinner.getAdapter();
        // Linear scan from index 0, so if two items share a name the lower index is picked.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getName().equals(name)) {
                spinner.setSelection(i);
                driver.runFor(800);
                return;
            }
        }
        // Reached when no item matches, for example when the spinner's adapter has not been filled
        // yet; the message names the spinner by its resource entry name.
        throw new AssertionError("no " + name + " in " + a.getResources().getResourceEntryName(spinnerId));
    }

    /** Opens the add screen and fills a valid device, all but vehicle number and IMEI. */
    private Activity openAddForm() throws Exception {
        main.findViewById(R.id.fab_add_device).performClick();
        // The floating add button starts the add screen, and follow returns the activity it
        // started.
        Activity add = driver.follow(3000);
        assertTrue(add instanceof AddDeviceActivity);
        driver.runFor(1000);
        // Picks and typed fields go top to bottom through the form; each pick throws if its item
        // is missing, which pins down where the form failed to fill.
        pick(add, R.id.sp_reseller, "Deccan Telematics");
        pick(add, R.id.sp_company, "Sahyadri Logistics");
        pick(add, R.id.sp_branch, "Pune Central");
        type(add, R.id.ed_vehicle_name, "Night Van");
        pick(add, R.id.spVehicleType, "Car");
        pick(add, R.id.sp_vehicle_model, "Sedan");
        type(add, R.id.ed_sim_number, "9876500099");
        pick(add, R.id.sp_device_model, "FMB920");
        return add;
    }

    @Test
    public void adminAddsADeviceAndItAppearsInTheOverview() throws Exception {
        // Seven devices before the add and eight after, with the new device expected at index 7,
        // the end of the list.
        assertEquals(7, devices().getAdapter().getItemCount());
        Activity add = openAddForm();
        View sheet = add.findViewById(R.id.bottomSheetAddDevice);   // the device model's ports, over the form
        // Choosing the device model expands the ports sheet over the form, and the select-port
        // button hides it again before the numbers are typed.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        assertNotNull(sheet.getBackground());
        add.findViewById(R.id.img_select_port).performClick();
        driver.runFor(500);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).getState());
        type(add, R.id.ed_vehicle_number, "MH12ZZ0001");
        type(add, R.id.ed_imei_number, "356938035649999");
        add.findViewById(R.id.btn_save).performClick();
        driver.runFor(1500);
        assertTrue(add.isFinishing());
        // The add screen's result code is passed to main by hand; main then reloads its list,
        // which the count of 8 confirms.
        shadowOf(main).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        driver.runFor(1500);
        assertEquals(8, devices().getAdapter().getItemCount());
        // The cast reaches the model object behind row 7, so its vehicle number and IMEI can be
        // read directly.
        GpsDeviceItem added = ((GpsDeviceOverviewAdapter) devices().getAdapter()).getItem(7);
        assertEquals("MH12ZZ0001", added.getVehicleNumber());
        assertEquals("356938035649999", added.getImeiNumber());
    }

    @Test
    public void duplicateImeiIsRefusedWithTheServerMessage() throws Exception {
        Activity add = openAddForm();
        type(add, R.id.ed_vehicle_number, "MH12ZZ0002");
        // This IMEI already belongs to a device in the server's data, so the save fails, the
        // server's message is shown as a toast, and the add screen stays open.
        type(add, R.id.ed_imei_number, "356938035643801");
        add.findViewById(R.id.btn_save).performClick();
        driver.runFor(1500);
        assertEquals("IMEI 356938035643801 is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void missingVehicleNumberShowsItsMessageAndSendsNothing() throws Exception {
        // The vehicle number is left empty, so validation stops the save on the device: a snackbar
        // shows the enter_vehicle_number text and the server log holds no setAddDeviceData call.
        Activity add = openAddForm();
        type(add, R.id.ed_imei_number, "356938035649998");
        add.findViewById(R.id.btn_save).performClick();
        driver.runFor(500);
        TextView snack = add.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(add.getString(R.string.enter_vehicle_number), snack.getText().toString());
        assertFalse(driver.server.calls().contains("setAddDeviceData"));
    }

    @Test
    public void editingADeviceChangesIt() throws Exception {
        RecyclerView list = devices();
        // Opens the edit screen for the device in row 0, whose row text afterwards starts with
        // MH12AB1234.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fab_edit).performClick();
        Activity edit = driver.follow(3000);
        assertTrue(edit instanceof EditGpsDevice);
        driver.runFor(1000);
        assertFalse(AppDriver.visibleTexts(edit).contains("Time Zone"));   // no picker it doesn't edit
        type(edit, R.id.ed_vehicle_name, "City Van Renamed");
        edit.findViewById(R.id.btn_save).performClick();
        driver.runFor(1500);
        assertTrue(edit.isFinishing());
        shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        driver.runFor(1500);
        // Each row reads vehicle number, a dash and the vehicle name, so the new name shows once
        // the edit result reaches main.
        assertTrue(AppDriver.visibleTexts(main).contains("MH12AB1234 - City Van Renamed"));
    }

    @Test
    public void aNewCompanyOffersANewBranchAndItsDeviceIsSaved() throws Exception {
        Activity add = openAddForm();
        // Choosing add_new in both spinners makes the form ask for a new company and a new branch
        // in place of existing ones.
        pick(add, R.id.sp_company, add.getString(R.string.add_new));
        pick(add, R.id.sp_branch, add.getString(R.string.add_new));   // the branch spinner offers a new branch too
        type(add, R.id.ed_company, "Konkan Movers");
        type(add, R.id.ed_contact_person, "Anil Desai");
        type(add, R.id.ed_help_desk_telephone_no, "9822000777");
        type(add, R.id.ed_branch, "Ratnagiri");
        type(add, R.id.ed_vehicle_number, "MH08KM0001");
        type(add, R.id.ed_imei_number, "356938035649997");
        add.findViewById(R.id.btn_save).performClick();
        driver.runFor(1500);
        // The latest toast is the assertion message, so a failed save reports why it failed.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), add.isFinishing());
        // The new company and the new device are checked in the server's stored data rather than
        // on screen.
        assertTrue(driver.server.data().get("companies").toString().contains("Konkan Movers"));
        assertTrue(driver.server.data().get("devices").toString().contains("356938035649997"));
    }

    @Test
    public void viewOnlyRightsHideTheEditButton() throws Exception {
        // Only the server data changes here, so logging in again is what loads the emptied rights
        // into the app.
        JsonObject admin = driver.server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        admin.add("rights", new JsonArray());   // every screen, the GPS devices (2065) too, is view-only
        main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("2065");
        driver.runFor(1500);
        View row = devices().findViewHolderForAdapterPosition(0).itemView;
        // GONE means the edit button takes no space in the row, not merely that it is disabled.
        assertEquals(View.GONE, row.findViewById(R.id.fab_edit).getVisibility());
    }
}
