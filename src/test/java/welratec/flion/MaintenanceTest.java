/*
 * Drives the maintenance overview and its detail screen the way a user would, then checks toasts,
 * the rows on screen and what driver.server recorded. Before each test an admin logs in, opens
 * screen "001110" and waits for the table to load; after each test the driver is stopped.
 * openDetail follows the activity started by an overview menu item, and save clicks the detail's
 * save item, requires the detail to finish and passes its result code back to the overview so it
 * reloads. rows, find, titleCell and tapRow read and touch the view tree, so they rely on the
 * table's rows sitting in a RecyclerView and on its title cells carrying an Object[] tag.
 */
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

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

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
        // The cast fails at once if login does not end on the main screen, before any test can
        // run.
        main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("001110");
        // Without this wait the tests would read the overview before its table is filled.
        driver.runFor(1500);
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    private boolean shows(String text) {
        // Only a whole visible text counts as a match, so "MH12AB1234" does not match a longer
        // text that contains it.
        return AppDriver.visibleTexts(main).contains(text);
    }

    /** Opens the detail from a menu item of the overview, lets it load and returns it. */
    private MaintenanceDetailActivity openDetail(int menuId) throws Exception {
        shadowOf(main).clickMenuItem(menuId);
        // follow returns the activity the menu click started; the cast fails if the item opened a
        // different screen.
        MaintenanceDetailActivity detail = (MaintenanceDetailActivity) driver.follow(3000);
        // Lets the detail finish loading its fields before the caller edits or saves them.
        driver.runFor(1500);
        return detail;
    }

    /** Saves the detail and hands its result back to the overview, which reloads. */
    private void save(Activity detail, int menuId) throws Exception {
        shadowOf(detail).clickMenuItem(menuId);
        driver.runFor(1500);
        ShadowActivity shadow = shadowOf(detail);
        // The message is the latest toast, so a refused save fails with the app's own error text
        // rather than a bare assertion.
        assertTrue(ShadowToast.getTextOfLatestToast(), detail.isFinishing());
        // Hands back the detail's own start intent and result code with no data; the overview only
        // reloads once it gets this result.
        shadowOf(main).receiveResult(detail.getIntent(), shadow.getResultCode(), null);
        driver.runFor(1500);
    }

    /** The vehicle numbers of the table's rows, top to bottom. */
    private List<String> rows() {
        List<String> l = new ArrayList<>();
        // Keeps texts beginning with "MH" in screen order and skips repeats of a number shown in
        // more than one cell, e.g. [MH12CD5678, x, MH12CD5678, MH12JK7890] gives [MH12CD5678,
        // MH12JK7890].
        for (String t : AppDriver.visibleTexts(main)) if (t.startsWith("MH") && !l.contains(t)) l.add(t);
        return l;
    }

    private static <V extends View> V find(View v, Class<V> type, String text) {
        // Depth-first search for the first view of the type, matching its text only when text is
        // non-null; a non-null text is only valid for TextView types because of the cast.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            V f = find(((ViewGroup) v).getChildAt(i), type, text);
            if (f != null) return f;
        }
        return null;
    }

    /** The table's title cell of the column, the view its click listener and tag sit on. */
    private static View titleCell(View v, String title) {
        // A title cell's tag holds the column title at index 1; String.valueOf lets a non-String
        // title still compare by its text.
        if (v.getTag() instanceof Object[] && title.equals(String.valueOf(((Object[]) v.getTag())[1]))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = titleCell(((ViewGroup) v).getChildAt(i), title);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the left-column cell showing the text, as a finger would. */
    private void tapRow(String text) {
        // Finds the cell showing the text; if none does, the parent walk below throws a
        // NullPointerException.
        View cell = find(main.getWindow().getDecorView(), TextView.class, text);
        View row = cell;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // Two pixels inside the row's top-left corner, in the list's coordinates, so the touch
        // lands inside the row's bounds.
        float x = row.getLeft() + 2, y = row.getTop() + 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point reach the list's touch listeners as a
        // tap, which a performClick on the cell would bypass.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void addThenRecoveryClosesTheMaintenance() throws Exception {
        // The overview starts without MH12AB1234, so seeing it afterwards shows the add saved it.
        assertFalse(shows("MH12AB1234"));
        save(openDetail(R.id.menu_maintenance_add), R.id.menu_save);
        assertEquals("Maintenance added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("MH12AB1234"));
        assertTrue(driver.server.calls().contains("addEditMaintenance"));

        // Recovery is opened from the overview's own menu after the add, so it acts on the entry
        // just added.
        save(openDetail(R.id.menu_recovery), R.id.menu_save);
        assertEquals("Recovery saved successfully", ShadowToast.getTextOfLatestToast());
        // The server data is searched as JSON text: no entry may still hold recovery_ms 0 after
        // the recovery save.
        assertFalse(driver.server.data().toString().contains("\"recovery_ms\":0"));
    }

    @Test
    public void maintenanceOfOneVehicleIsSavedThenEdited() throws Exception {
        MaintenanceDetailActivity detail = openDetail(R.id.menu_maintenance_add);
        ((ReportDetailTextView) detail.findViewById(R.id.rdTvVehicle)).getValueTextView().performClick();
        driver.runFor(300);
        Dialog vehicles = ShadowDialog.getLatestDialog();
        RecyclerView rows = vehicles.findViewById(R.id.rvData);
        // The loop runs for rows 0 and 2 only, with a 300 ms wait after each click so the
        // selection updates before the next one.
        for (int row = 0; row < 3; row += 2) { // "All" off, then MH12EF9012 on
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            driver.runFor(300);
        }
        // The apply action lives on the toolbar inside the dialog, so the toolbar is found by type
        // in the dialog's views.
        find(vehicles.getWindow().getDecorView(), Toolbar.class, null).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        save(detail, R.id.menu_save);
        assertTrue(rows().contains("MH12EF9012"));
        // The selection replaced the preset vehicle, so only MH12EF9012 appears as a new row.
        assertFalse(rows().contains("MH12AB1234"));

        // Tapping the saved row reopens that entry, so the following save reports an update rather
        // than an add.
        tapRow("MH12EF9012");
        Activity edit = driver.follow(3000);
        driver.runFor(1500);
        save(edit, R.id.menu_save);
        assertEquals("Maintenance updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOpensTheEntryAndDeleteRemovesIt() throws Exception {
        assertTrue(rows().contains("MH12JK7890"));
        tapRow("MH12JK7890");
        Activity detail = driver.follow(3000);
        driver.runFor(1500);
        shadowOf(detail).clickMenuItem(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.runFor(1500);
        assertTrue(detail.isFinishing());
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        driver.runFor(1500);
        // Of the two starting rows, only MH12CD5678 remains after the reload.
        assertEquals(Arrays.asList("MH12CD5678"), rows());
    }

    @Test
    public void saveAfterARefusedDeleteUpdatesTheEntry() throws Exception {
        tapRow("MH12JK7890");
        Activity detail = driver.follow(3000);
        driver.runFor(1500);
        // The removed array is kept so it can be put back after the refused delete.
        JsonElement entries = driver.server.data().remove("maintenance"); // the server no longer knows the entry
        shadowOf(detail).clickMenuItem(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.runFor(1500);
        assertEquals("Unknown maintenance entry", ShadowToast.getTextOfLatestToast());
        // A refused delete leaves the detail open with its loaded entry.
        assertFalse(detail.isFinishing());

        // With the entries restored, the save below finds the entry again and updates it.
        driver.server.data().add("maintenance", entries);
        save(detail, R.id.menu_save);
        assertEquals("Maintenance updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(rows().contains("MH12JK7890"));
    }

    @Test
    public void sortingAndSearchOrderAndNarrowTheRows() throws Exception {
        // Looks the column up by its localized title, the value its tag holds.
        View remark = titleCell(main.getWindow().getDecorView(), main.getString(R.string.remark));
        // Each click on the title re-sorts the table: the first gives MH12CD5678 before
        // MH12JK7890, the second reverses that order.
        remark.performClick();
        driver.runFor(500);
        assertEquals(Arrays.asList("MH12CD5678", "MH12JK7890"), rows());
        remark.performClick();
        driver.runFor(500);
        assertEquals(Arrays.asList("MH12JK7890", "MH12CD5678"), rows());
        // false sets the query without submitting it, so the rows narrow as the text changes;
        // "JK78" is part of MH12JK7890 only.
        find(main.getWindow().getDecorView(), MySearchViewTable.class, null).setQuery("JK78", false);
        driver.runFor(500);
        assertEquals(Arrays.asList("MH12JK7890"), rows());
    }

    @Test
    public void maintenanceDateAfterTodayIsRefused() throws Exception {
        MaintenanceDetailActivity detail = openDetail(R.id.menu_maintenance_add);
        Calendar tomorrow = Calendar.getInstance();
        // Both picked dates are tomorrow, one day past today.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        detail.onDatesPicked(tomorrow, tomorrow);
        shadowOf(detail).clickMenuItem(R.id.menu_save);
        driver.runFor(500);
        assertEquals(detail.getString(R.string.maintenace_date_not_greter_then_today), ShadowToast.getTextOfLatestToast());
        // The date is refused before any request, so the server never sees addEditMaintenance and
        // the detail stays open.
        assertFalse(driver.server.calls().contains("addEditMaintenance"));
        assertFalse(detail.isFinishing());
    }
}
