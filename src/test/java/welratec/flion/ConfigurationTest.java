/*
 * Drives the configuration screens end to end. Each test logs in through AppDriver against a fresh
 * stub server, switches MainActivity to a list by screen id, and checks the rows against the
 * server's data. Add and edit forms are separate activities, which the driver starts once the list
 * asks for them. After a save, the test hands the form's result back to MainActivity by hand so
 * the list reloads. Assertions read both the screen texts and the server's recorded calls and
 * stored data, so they check what was sent as well as what is shown.
 */
package welratec.flion;

import static welratec.flion.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.fragments.configuration.BranchActivity;
import welratec.flion.ui.fragments.configuration.CompanyActivity;
import welratec.flion.ui.fragments.configuration.UserActivity;
import welratec.startupvts.R;

/** Configuration: reseller, company, branch and user lists and their add / edit screens. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    private AppDriver driver;
    /**
     * Set by open, and saveAndReturn delivers results to it, so open must run before
     * saveAndReturn.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    /**
     * Waits 1.5 s of looper and network time for the list to load. The texts come from the whole
     * window, not only the list, so callers check them with contains rather than equality.
     */
    private List<String> open(String user, String password, String screenId) throws Exception {
        main = (MainActivity) driver.loginAs(user, password);
        main.onScreenIdClicked(screenId);
        driver.runFor(1500);
        return AppDriver.visibleTexts(main);
    }

    /** Saves the form and hands the screen's result back to the list, as the system does. */
    private void saveAndReturn(Activity form, Intent started) throws Exception {
        form.findViewById(R.id.btn_save).performClick();
        driver.runFor(1500);
        // A successful save finishes the form. Asserting that first keeps a failed save from
        // showing up later as a missing row instead.
        assertTrue(form.isFinishing());
        // The form's result code is delivered to MainActivity's result handler with an intent for
        // the form's class. The data is null, so only the result code reaches the list.
        shadowOf(main).receiveResult(started, shadowOf(form).getResultCode(), null);
        driver.runFor(1500);
    }

    @Test
    public void adminSeesTheFourListsWithTheServersEntries() throws Exception {
        assertTrue(open("admin", "admin123", "1251").contains("Deccan Telematics"));
        // Each screen id replaces the list inside the same MainActivity, so every switch waits
        // again before its texts are read.
        main.onScreenIdClicked("1106");
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(main).containsAll(List.of("Sahyadri Logistics", "Deccan Cabs")));
        main.onScreenIdClicked("1110");
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(main).containsAll(List.of("Pune Central", "Hadapsar Depot")));
        main.onScreenIdClicked("1824");
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(main).containsAll(List.of("admin", "driver")));
    }

    @Test
    public void addedCompanyAppearsInTheListAfterTheSave() throws Exception {
        open("admin", "admin123", "1106");
        main.findViewById(R.id.fab_add_config).performClick();
        // follow returns null when nothing starts within 3 s, so the instanceof check also catches
        // a tap that started no form.
        Activity form = driver.follow(3000);
        assertTrue(form instanceof CompanyActivity);
        // Lets the form's own start-up work settle before the fields are typed.
        driver.runFor(1500);
        type(form, R.id.edName, "Konkan Freight");
        type(form, R.id.edContactPerson, "Asha Rane");
        type(form, R.id.edHelpdeskTelephone, "02225550199");
        saveAndReturn(form, new Intent(main, CompanyActivity.class));
        assertTrue(AppDriver.visibleTexts(main).contains("Konkan Freight"));
    }

    @Test
    public void emptyCompanyNameShowsItsMessageAndSendsNothing() throws Exception {
        open("admin", "admin123", "1106");
        main.findViewById(R.id.fab_add_config).performClick();
        Activity form = driver.follow(3000);
        driver.runFor(1500);
        type(form, R.id.edContactPerson, "Asha Rane");
        form.findViewById(R.id.btn_save).performClick();
        driver.runFor(500);
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        // The server's call log shows that validation stopped the request before it was sent, not
        // only that a toast appeared.
        assertFalse(driver.server.calls().contains("startUpCompany"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void duplicateCompanyNameIsRefusedWithTheServersMessage() throws Exception {
        open("admin", "admin123", "1106");
        main.findViewById(R.id.fab_add_config).performClick();
        Activity form = driver.follow(3000);
        driver.runFor(1500);
        type(form, R.id.edName, "Deccan Cabs");
        type(form, R.id.edContactPerson, "Asha Rane");
        type(form, R.id.edHelpdeskTelephone, "02225550199");
        form.findViewById(R.id.btn_save).performClick();
        driver.runFor(1500);
        // The message is the server's answer for a name already in its data. The form stays open
        // so the user can correct it.
        assertEquals("Deccan Cabs already exists", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editingABranchChangesIt() throws Exception {
        open("admin", "admin123", "1110");
        RecyclerView list = main.findViewById(R.id.rvConfiguration);
        // Position 0 is read back from index 0 of the server's branches after the save. Its view
        // holder exists only because open already waited for the list to be laid out.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity form = driver.follow(3000);
        assertTrue(form instanceof BranchActivity);
        driver.runFor(1500);
        assertEquals("Pune Central", ((EditText) form.findViewById(R.id.edName)).getText().toString());
        type(form, R.id.edName, "Pune Shivajinagar");
        saveAndReturn(form, new Intent(main, BranchActivity.class));
        // The stored data is checked as well as the screen, which proves the edit reached the
        // server and was not only shown locally.
        JsonObject branch = driver.server.data().getAsJsonArray("branches").get(0).getAsJsonObject();
        assertEquals("Pune Shivajinagar", branch.get("name").getAsString());
        assertTrue(AppDriver.visibleTexts(main).contains("Pune Shivajinagar"));
    }

    @Test
    public void addedUserWithTheFirstVehicleAppearsInTheUserListAndHasThatVehicle() throws Exception {
        open("admin", "admin123", "1824");
        main.findViewById(R.id.fab_add_config).performClick();
        Activity form = driver.follow(3000);
        assertTrue(form instanceof UserActivity);
        driver.runFor(2000);
        type(form, R.id.edUserName, "ravi");
        type(form, R.id.edPassword, "ravi123");
        type(form, R.id.edRetypePassword, "ravi123");
        // The vehicle picker opens as a dialog whose position 1 holds the first vehicle's plate.
        // The positive button confirms the choice before the save.
        form.findViewById(R.id.spVehicle).performClick();
        ListView vehicles = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("MH12AB1234", vehicles.getItemAtPosition(1));
        vehicles.performItemClick(null, 1, 1);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        saveAndReturn(form, new Intent(main, UserActivity.class));
        assertTrue(AppDriver.visibleTexts(main).contains("ravi"));
        JsonArray users = driver.server.data().getAsJsonArray("users");
        // The new user is last in the server's list, and its vehicles must be exactly [1], so the
        // picked position maps to vehicle id 1.
        assertEquals("[1]", users.get(users.size() - 1).getAsJsonObject().get("vehicles").toString());
    }

    @Test
    public void listSurvivesTheHostBeingRecreated() throws Exception {
        open("admin", "admin123", "1110");
        // After recreate, driver.current must return a different instance, and that instance must
        // show the list again without another login.
        main.recreate();
        driver.runFor(1500);
        Activity again = driver.current();
        assertTrue(again != main);
        assertTrue(AppDriver.visibleTexts(again).contains("Pune Central"));
    }

    @Test
    public void userWithoutTheAddRightSeesNoAddButton() throws Exception {
        // Granting the driver this screen id on the server before login lets the list open at all
        // for a user without the add right.
        for (JsonElement u : driver.server.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("login").getAsString().equals("driver")) {
                u.getAsJsonObject().getAsJsonArray("screens").add(new JsonPrimitive("1106"));
            }
        }
        List<String> texts = open("driver", "driver123", "1106");
        assertTrue(texts.contains("Sahyadri Logistics"));
        assertFalse(texts.contains("Deccan Cabs"));
        assertEquals(View.GONE, main.findViewById(R.id.fab_add_config).getVisibility());
    }
}
