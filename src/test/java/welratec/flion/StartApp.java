package welratec.flion;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import welratec.flion.ui.activity.LoginActivity;
import welratec.startupvts.R;

/**
 * The start command (see README): runs the app from its launcher activity against the stand-in server, prints each
 * screen reached and saves its PNG under target/screens/. With -Dlogin=… -Dpassword=… it types them into the login
 * screen and taps Login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void startFromLauncher() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            Activity activity = driver.launch();
            String login = System.getProperty("login");
            String password = System.getProperty("password", "");
            while (activity != null) {
                // Let each screen settle before its report and screenshot.
                driver.runFor(500);
                driver.report(activity);
                if (activity instanceof LoginActivity && login != null) {
                    ((EditText) activity.findViewById(R.id.etLoginId)).setText(login);
                    ((EditText) activity.findViewById(R.id.edPassword)).setText(password);
                    activity.findViewById(R.id.btn_login).performClick();
                    // Credentials are typed only once, so a failed login returns to the normal
                    // follow path instead of retrying.
                    login = null;
                    // Login waits on the server, so it gets a longer wait than other screens.
                    Activity next = driver.follow(10000);
                    if (next == null) {
                        // When login leads nowhere, report the login screen again to capture its
                        // error state.
                        driver.report(activity);
                    }
                    activity = next;
                } else {
                    // The loop ends when no next activity appears in time.
                    activity = driver.follow(5000);
                }
            }
        } finally {
            driver.stop();
        }
    }
}
