/*
 * Checks the first steps of the app: launching runs activation and then opens login, a directory
 * entry that cannot be found stops activation, and login either stores the session or shows a
 * toast. Each test gets a new AppDriver, and a test that needs a different server reply edits
 * driver.server.data() before the app runs. SessionHelper reads back what the app saved, and
 * driver.server.calls() shows which requests arrived.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welratec.flion.extra.SessionHelper;
import welratec.flion.ui.activity.ActivationActivity;
import welratec.flion.ui.activity.LoginActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.startupvts.R;

/** App start, activation and login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Created anew before each test and stopped after it.
     */
    private AppDriver driver;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    @Test
    public void launchActivatesAgainstTheServerAndOpensLogin() throws Exception {
        driver.launch();
        // Activation must come first, then login, once the activation key and the server's base
        // URL are stored.
        assertTrue(driver.follow(5000) instanceof ActivationActivity);
        assertTrue(driver.follow(5000) instanceof LoginActivity);
        SessionHelper session = new SessionHelper(driver.app);
        assertTrue(session.hasActivationKey());
        assertEquals(driver.server.baseUrl(), session.getBaseUrl());
    }

    @Test
    public void unknownActivationCodeShowsInvalidServerName() throws Exception {
        // With the first directory entry removed, activation starts no activity (follow gives
        // null) and saves no key.
        driver.server.data().getAsJsonArray("directory").remove(0);
        Activity activation = driver.start(new Intent(driver.app, ActivationActivity.class));
        assertNull(driver.follow(3000));
        assertEquals(activation.getString(R.string.invalid_server_name), ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionHelper(driver.app).hasActivationKey());
    }

    @Test
    public void validLoginSavesTheSessionAndOpensMain() throws Exception {
        assertTrue(driver.loginAs("admin", "admin123") instanceof MainActivity);
        SessionHelper session = new SessionHelper(driver.app);
        assertTrue(session.isLogin());
        assertEquals("admin", session.getUserName());
        // The screen rights from the login reply must be stored, including the id checked here.
        assertTrue(session.getScreenRights().contains("004400"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        assertNull(driver.loginAs("admin", "wrong"));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionHelper(driver.app).isLogin());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() throws Exception {
        // The empty password is refused on the device: the toast comes from a string resource and
        // doLogin never reaches the server.
        assertNull(driver.loginAs("admin", ""));
        assertEquals(driver.app.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());
        assertFalse(driver.server.calls().contains("doLogin"));
    }

    @Test
    public void savedLoginThatCannotReachTheServerShowsTheLoginPanelAgain() throws Exception {
        assertTrue(driver.loginAs("admin", "admin123") instanceof MainActivity);
        // The app restarts still logged in, but its server cannot be reached.
        new SessionHelper(driver.app).setBaseUrl("http://127.0.0.1:9/");
        // Comes after setBaseUrl and before the activity starts, so the login screen's request is
        // made with the new base URL.
        welratec.flion.remote.MyRetrofit.reset();
        Activity login = driver.start(new Intent(driver.app, LoginActivity.class));
        driver.runFor(2000);
        // After 2000 ms the failed request must leave the login panel visible and show the server
        // error toast.
        assertEquals(View.VISIBLE, login.findViewById(R.id.panelLogin).getVisibility());
        assertEquals(driver.app.getString(R.string.oops_something_wrong_server), ShadowToast.getTextOfLatestToast());
    }
}
