package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welratec.flion.ui.activity.AddAnnouncementActivityNew;
import welratec.flion.ui.activity.MainActivity;
import welratec.startupvts.R;

/** Announcements overview (2910) and the add / edit screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void openOverview() throws Exception {
        driver = new AppDriver();
        main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("2910");
        driver.runFor(1500);
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    private boolean shows(String prefix) {
        for (String t : AppDriver.visibleTexts(main)) if (t.startsWith(prefix)) return true;
        return false;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static Toolbar toolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            Toolbar f = toolbar(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** Picks a priority in the filter dialog and applies it. */
    private void filter(String priority) throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        driver.runFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = withText(dialog.getWindow().getDecorView(), priority);
        if (row == null) { // below the dialog's fold: scroll the list down first
            androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.recyclerFilter);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            driver.runFor(300);
            row = withText(dialog.getWindow().getDecorView(), priority);
        }
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        toolbar(dialog.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        driver.runFor(500);
    }

    @Test
    public void overviewListsTheStoreAndFiltersByPriority() throws Exception {
        assertTrue(shows("Hadapsar depot closed"));
        assertTrue(shows("Submit fuel bills"));
        filter("High");
        assertTrue(shows("Hadapsar depot closed"));
        assertFalse(shows("Submit fuel bills"));
    }

    @Test
    public void lowPriorityFilterHidesTheHighAnnouncement() throws Exception {
        filter("Low");
        assertFalse(shows("Hadapsar depot closed"));
    }

    @Test
    public void savingWithoutMessageShowsItsMessageAndSendsNothing() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_add);
        Activity add = driver.follow(3000);
        assertTrue(add instanceof AddAnnouncementActivityNew);
        driver.runFor(1500);
        int calls = driver.server.calls().size();
        shadowOf(add).clickMenuItem(R.id.menu_save);
        driver.runFor(500);
        assertTrue(ShadowToast.showedToast(add.getString(R.string.please_enter_valid_message)));
        assertFalse(driver.server.calls().subList(calls, driver.server.calls().size()).contains("setAnnouncementData"));
        assertFalse(add.isFinishing());
    }
}
