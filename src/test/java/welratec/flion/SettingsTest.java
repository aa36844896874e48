/*
 * Drives the logged-in app through its settings list under Robolectric. Setup logs in as driver,
 * opens the settings screen and lets the app run. Each test then taps a row by position through
 * tapRow and checks the toast, the stored session or the next started activity. SessionHelper
 * reads back what the app saved, and driver.server.calls() shows whether a request reached the
 * server.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welratec.flion.extra.SessionHelper;
import welratec.flion.ui.activity.AlertActivity;
import welratec.flion.ui.activity.LoginActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.activity.PrivacyPolicyActivity;
import welratec.startupvts.R;

/** Settings (drawer 002200): change password, start-up screen, notification switches, privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Created anew before each test and stopped after it, so edits one test makes to the server
     * data do not carry into the next.
     */
    private AppDriver driver;
    /**
     * Cast from loginAs, which gives null when login fails, so a failed login in setup breaks
     * every test at onScreenIdClicked.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
        main = (MainActivity) driver.loginAs("driver", "driver123");
        main.onScreenIdClicked("002200");
        // Lets the app run for 300 ms so the settings screen is in place before a test looks up
        // rv_settings.
        driver.runFor(300);
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    /** Taps the settings row at the given position (change password, start-up, alert, map, privacy policy). */
    private Dialog tapRow(int position) throws Exception {
        // getChildAt counts only the rows currently attached, so the positions assume the list has
        // not been scrolled.
        RecyclerView list = main.findViewById(R.id.rv_settings);
        list.getChildAt(position).performClick();
        driver.runFor(200);
        // Gives the newest dialog shown anywhere, so a row that opens no dialog returns whatever
        // dialog came before, or null.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps save without running the app afterwards; tests that wait for a server reply call runFor
     * themselves.
     */
    private void changePassword(Dialog dialog, String old, String neu, String retype) throws Exception {
        ((EditText) dialog.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText(neu);
        ((EditText) dialog.findViewById(R.id.et_re_type_password)).setText(retype);
        dialog.findViewById(R.id.btn_save_pass).performClick();
    }

    @Test
    public void changingThePasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
        // Setup must have left the fragment tagged SettingTag in place, or the row positions below
        // mean nothing.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("SettingTag") != null);
        changePassword(tapRow(0), "driver123", "newpass1", "newpass1");
        // follow waits up to 5000 ms for the next started activity; a successful change ends the
        // session and returns to login.
        assertTrue(driver.follow(5000) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertFalse(new SessionHelper(driver.app).isLogin());

        // The old password must now fail: loginAs gives null and the server's message shows as the
        // toast.
        assertNull(driver.loginAs("driver", "driver123"));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.loginAs("driver", "newpass1") instanceof MainActivity);
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessageAndKeepsTheSession() throws Exception {
        changePassword(tapRow(0), "nope", "newpass1", "newpass1");
        // 1500 ms gives the changePassword request time to get its reply before the toast is read.
        driver.runFor(1500);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertTrue(new SessionHelper(driver.app).isLogin());
        assertFalse(main.isFinishing());
    }

    @Test
    public void retypeMismatchShowsItsMessageAndSendsNothing() throws Exception {
        changePassword(tapRow(0), "driver123", "newpass1", "newpass2");
        driver.runFor(500);
        assertEquals(main.getString(R.string.retype_password_doesn_match), ShadowToast.getTextOfLatestToast());
        // The mismatch must be caught on the device, so the server's call log holds no
        // changePassword.
        assertFalse(driver.server.calls().contains("changePassword"));
    }

    @Test
    public void emptyOldPasswordIsAskedForFirst() throws Exception {
        // With every field empty, the old-password check must come first; the toast is read
        // without running the app, so it is raised during the click itself.
        changePassword(tapRow(0), "", "", "");
        assertEquals(main.getString(R.string.please_enter_old_password), ShadowToast.getTextOfLatestToast());
        assertFalse(driver.server.calls().contains("changePassword"));
    }

    @Test
    public void startUpScreenChosenHereIsTheOneMainOpensNextTime() throws Exception {
        Dialog dialog = tapRow(1);
        // Picking rbStatus and saving must store "1243" as the start-up position, and a
        // MainActivity started afterwards must open the fragment tagged VehicleStatusTag.
        dialog.findViewById(R.id.rbStatus).performClick();
        androidx.appcompat.widget.Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.start_up), toolbar.getTitle().toString());
        assertTrue(toolbar.getNavigationIcon() != null);
        // Save is fired through the toolbar menu id, as a tap on that menu item would do.
        toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        assertEquals("1243", new SessionHelper(driver.app).getStartUpPosition());

        FragmentActivity next = (FragmentActivity) driver.start(new Intent(driver.app, MainActivity.class));
        driver.runFor(300);
        assertTrue(next.getSupportFragmentManager().findFragmentByTag("VehicleStatusTag") != null);

    }

    @Test
    public void notificationSwitchesAreStoredUnderTheKeysTheReceiverReads() throws Exception {
        Dialog dialog = tapRow(2);
        // Turning sound off leaves vibrate on, while turning the notification switch off then
        // clears both the switch state and vibrate.
        dialog.findViewById(R.id.sw_sound).performClick();
        SessionHelper session = new SessionHelper(driver.app);
        assertFalse(session.isSound());
        assertTrue(session.isVibrate());
        dialog.findViewById(R.id.sw_notification).performClick();
        assertFalse(session.getSwitchState());
        assertFalse(session.isVibrate());
    }

    @Test
    public void privacyPolicyOpensTheServersUrlInACustomTab() throws Exception {
        // Row 4 opens no dialog; after the app runs, the next started activity must be a VIEW
        // intent on the server's base URL plus privacy.html.
        tapRow(4);
        driver.runFor(1500);
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(driver.server.baseUrl() + "privacy.html", String.valueOf(tab.getData()));
    }

    @Test
    public void bellOpensTheAlertsList() throws Exception {
        // The bell is the action_notification item on MainActivity's own toolbar, not part of a
        // settings dialog.
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_notification, 0);
        assertTrue(driver.follow(3000) instanceof AlertActivity);
    }

    @Test
    public void privacyPolicyPageShowsTheUrlSavedAtLogin() throws Exception {
        // Started directly, the page must load the URL that was saved during the login in setup.
        Activity page = driver.start(new Intent(driver.app, PrivacyPolicyActivity.class));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(driver.server.baseUrl() + "privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void changePasswordIsLeftOutWhenLoginRestrictsIt() throws Exception {
        // Sets restrict_change_password on the user record at index 1 of the server data; it only
        // counts at the next login, hence the second loginAs.
        driver.server.data().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("restrict_change_password", true);
        main.onScreenIdClicked("001100");
        driver.follow(1000);
        main = (MainActivity) driver.loginAs("driver", "driver123");
        main.onScreenIdClicked("002200");
        driver.runFor(300);
        RecyclerView list = main.findViewById(R.id.rv_settings);
        // Four rows with the start-up row first show that the change-password row was left out.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.start_up), ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
    }
}
