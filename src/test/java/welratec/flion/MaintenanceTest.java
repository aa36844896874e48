package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.activity.MaintenanceDetailActivity;
import welratec.flion.widget.MySearchViewTable;
import welratec.startupvts.R;

/** Maintenance overview (001110) and the add / recovery / edit / delete screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void openOverview() throws Exception {
        driver = new AppDriver();
        main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("001110");
        driver.runFor(1500);
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    private boolean shows(String text) {
        return AppDriver.visibleTexts(main).contains(text);
    }

    /** Opens the detail from a menu item of the overview, lets it load and returns it. */
    private MaintenanceDetailActivity openDetail(int menuId) throws Exception {
        shadowOf(main).clickMenuItem(menuId);
        MaintenanceDetailActivity detail = (MaintenanceDetailActivity) driver.follow(3000);
        driver.runFor(1500);
        return detail;
    }

    /** Saves the detail and hands its result back to the overview, which reloads. */
    private void save(Activity detail, int menuId) throws Exception {
        shadowOf(detail).clickMenuItem(menuId);
        driver.runFor(1500);
        ShadowActivity shadow = shadowOf(detail);
        assertTrue(ShadowToast.getTextOfLatestToast(), detail.isFinishing());
        shadowOf(main).receiveResult(detail.getIntent(), shadow.getResultCode(), null);
        driver.runFor(1500);
    }

    @Test
    public void addThenRecoveryClosesTheMaintenance() throws Exception {
        assertFalse(shows("MH12AB1234"));
        save(openDetail(R.id.menu_maintenance_add), R.id.menu_save);
        assertEquals("Maintenance added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("MH12AB1234"));
        assertTrue(driver.server.calls().contains("addEditMaintenance"));

        save(openDetail(R.id.menu_recovery), R.id.menu_save);
        assertEquals("Recovery saved successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.server.data().toString().contains("\"recovery_ms\":0"));
    }
}
