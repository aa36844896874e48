/*
 * Checks the main screen after login: the drawer's rows follow the user's rights and their order,
 * and logging out ends the session. drawerIds reads each drawer item's screen id in adapter order,
 * so a list comparison checks both which rows appear and where they appear.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welratec.flion.adapter.DrawerAdapter;
import welratec.flion.extra.SessionHelper;
import welratec.flion.models.ReportDrawerItem;
import welratec.flion.ui.activity.LoginActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.startupvts.R;

/** The host after login: the drawer by screen rights, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Created new for each test and stopped in teardown.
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

    /**
     * Reads the adapter's items, not the laid-out views, so rows scrolled off the drawer are
     * counted too.
     */
    private static List<String> drawerIds(MainActivity main) {
        RecyclerView drawer = main.findViewById(R.id.rv_drawer);
        List<String> ids = new ArrayList<>();
        for (ReportDrawerItem item : ((DrawerAdapter) drawer.getAdapter()).getItems()) {
            ids.add(item.getScreenId());
        }
        return ids;
    }

    @Test
    public void drawerShowsOnlyTheRowsTheUsersRightsAllowInTheirOrder() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("driver", "driver123");
        // The driver's rights allow exactly these nine screens in this order; an extra, missing or
        // moved row fails.
        assertEquals(Arrays.asList("004400", "1243", "005500", "1212", "1228", "1374", "002200", "006600", "001100"),
                drawerIds(main));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("admin", "admin123");
        // The admin's drawer has screen 1251, which the driver's list lacks.
        assertTrue(drawerIds(main).contains("1251"));
        // 001100 logs out: the login screen starts, main finishes, and the stored session no
        // longer reports a login.
        main.onScreenIdClicked("001100");
        assertTrue(driver.follow(3000) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertFalse(new SessionHelper(driver.app).isLogin());
    }
}
