/*
 * Robolectric tests of the announcement overview and its add/edit screen, each starting logged in
 * as admin with screen 2910 open from @Before. Helpers find views by exact text or by type and
 * pick rows in the app's choice dialogs. They save by finishing the form and handing its result
 * code back to the overview, which must then show the change. Assertions read the texts visible on
 * screen and the data and call log in driver.server.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import java.io.File;
import java.util.List;

import welratec.flion.ui.activity.AddAnnouncementActivityNew;
import welratec.flion.ui.activity.MainActivity;
import welratec.startupvts.R;

/** Announcements overview (2910) and the add / edit screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    private AppDriver driver;
    /**
     * The overview activity that every helper reads and every result is returned to.
     */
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

    /**
     * True if any visible text on main starts with the prefix, so a message can be given by its
     * start.
     */
    private boolean shows(String prefix) {
        for (String t : AppDriver.visibleTexts(main)) if (t.startsWith(prefix)) return true;
        return false;
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; null when none does.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Returns the first Toolbar found depth-first, or null.
     */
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
        assertTrue(toolbar(dialog.getWindow().getDecorView()).getNavigationIcon() != null);   // its back
        pick(dialog, priority);
        // The filter is applied through the dialog toolbar's menu_apply, not through a button.
        toolbar(dialog.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        driver.runFor(500);
    }


    /** Taps the row showing the text in a dialog's list, scrolling the list down when it is below the fold. */
    private void pick(Dialog dialog, String text) throws Exception {
        // The search covers only rows already laid out; if the text is missing, the dialog's list
        // is scrolled to its last item once and searched again.
        View row = withText(dialog.getWindow().getDecorView(), text);
        if (row == null) {
            // Uses rvData when the dialog has it, else recyclerFilter.
            androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.rvData) != null
                    ? dialog.findViewById(R.id.rvData) : dialog.findViewById(R.id.recyclerFilter);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            driver.runFor(300);
            row = withText(dialog.getWindow().getDecorView(), text);
        }
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The climb above stops at the first view with a click listener, so the click lands on the
        // row holding the text.
        row.performClick();
    }

    /** Taps a form field's value, picks the entry in the dialog it opens and applies it. */
    private void choose(Activity add, int field, String entry) throws Exception {
        ((ReportDetailTextView) add.findViewById(field)).getValueTextView().performClick();
        driver.runFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, entry);
        // A single-choice dialog may close on the tap; only a dialog still showing is applied
        // through its toolbar.
        if (dialog.isShowing()) toolbar(dialog.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        driver.runFor(300);
    }

    /** The overview table's row showing the message. */
    private View row(String message) {
        // The row is taken as the text's grandparent, so each cell's text must sit one level
        // inside the row.
        return (View) withText(main.getWindow().getDecorView(), message).getParent().getParent();
    }

    /** Saves the add / edit screen and hands its result back to the overview, which reloads. */
    private void save(Activity add) throws Exception {
        shadowOf(add).clickMenuItem(R.id.menu_save);
        driver.runFor(2000);
        // The latest toast text is the failure message, so a refused save shows why.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), add.isFinishing());
        // The form's own result code is passed on, so a cancelled form would reach the overview as
        // cancelled.
        shadowOf(main).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        driver.runFor(1500);
    }

    /** Taps the edit icon of the row showing the message and returns the loaded edit screen. */
    private Activity edit(String message) throws Exception {
        ((ViewGroup) row(message)).getChildAt(6).findViewById(android.R.id.icon).performClick();
        // The edit icon sits under the row's child at index 6 with id android.R.id.icon; follow
        // returns the screen its click opens.
        Activity edit = driver.follow(3000);
        driver.runFor(1000);
        return edit;
    }

    private static String value(Activity a, int field) {
        // Text of a ReportDetailTextView's value view; the cast fails on a field of another type.
        return ((ReportDetailTextView) a.findViewById(field)).getValueTextView().getText().toString();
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
        // Only calls made after this point count, so calls the form made while loading are not
        // mistaken for a save.
        int calls = driver.server.calls().size();
        shadowOf(add).clickMenuItem(R.id.menu_save);
        driver.runFor(500);
        assertTrue(ShadowToast.showedToast(add.getString(R.string.please_enter_valid_message)));
        assertFalse(driver.server.calls().subList(calls, driver.server.calls().size()).contains("setAnnouncementData"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void savedAnnouncementShowsInTheOverviewWithItsValues() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_add);
        Activity add = driver.follow(3000);
        driver.runFor(2000);
        assertEquals(View.GONE, add.findViewById(R.id.rdTvDriverNew).getVisibility());   // until chosen below
        choose(add, R.id.rdTvAnnouncementFor, "Driver");
        choose(add, R.id.rdTvAdmin, "Fleet Admin");
        choose(add, R.id.rdTvReseller, "Deccan Telematics");
        choose(add, R.id.rdTvCompany, "Sahyadri Logistics");
        choose(add, R.id.rdTvDriverNew, "Ravi Patil");
        // Priority and channel are clicked by their visible text inside their groups.
        withText(add.findViewById(R.id.rdRbPriority), "High").performClick();
        withText(add.findViewById(R.id.rdChkVia), add.getString(R.string.email)).performClick();
        ((ReportDetailEditText) add.findViewById(R.id.rdEtMessage)).getValueEditText().setText("Tyre check at Chakan");
        choose(add, R.id.rdTvSchedule, add.getString(R.string.fixed_date));
        ((ReportDetailTextView) add.findViewById(R.id.rdTvStartDate)).getValueTextView().performClick();
        driver.runFor(300);
        // The date dialog is confirmed with its current date, and that text is kept to compare
        // with the edit screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        String date = value(add, R.id.rdTvStartDate);
        ((ReportDetailTextView) add.findViewById(R.id.rdTvAttachment)).getValueTextView().performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // gallery
        // Row 1 of the attachment dialog starts an activity for a result. An 8 by 8 PNG is written
        // first, and its FileProvider uri with authority welratec.startupvts.provider is returned
        // as that result.
        File picture = new File(add.getExternalFilesDir(".Startup/gallery"), "tyre.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(add, "welratec.startupvts.provider", picture)));
        // The field shows the file name, not the path.
        assertEquals("tyre.png", value(add, R.id.rdTvAttachment));
        save(add);

        List<String> cells = AppDriver.visibleTexts(row("Tyre check at Chakan"));
        // The priority and channel cells show in lower case.
        assertTrue(cells.toString(), cells.contains("high") && cells.contains("email") && cells.contains("Driver"));
        // The attachment is checked in the server's data as raw JSON text.
        assertTrue(driver.server.data().toString().contains("\"attachment\":\"tyre.png"));
        Activity edit = edit("Tyre check at Chakan");   // the row's schedule shows in its edit screen
        assertEquals(add.getString(R.string.fixed_date), value(edit, R.id.rdTvSchedule));
        assertEquals(date, value(edit, R.id.rdTvStartDate));
        // In edit, the admin field stays hidden even though it was chosen when adding.
        assertEquals(View.GONE, edit.findViewById(R.id.rdTvAdmin).getVisibility());
        // The edit screen is finished before the overview's filter is used again.
        edit.finish();
        filter("High");
        assertTrue(shows("Tyre check at Chakan"));
        filter("Low");
        assertFalse(shows("Tyre check at Chakan"));
    }

    @Test
    public void editingChangesTheSchedule() throws Exception {
        Activity edit = edit("Submit fuel bills by Friday.");
        assertEquals(edit.getString(R.string.fixed_date), value(edit, R.id.rdTvSchedule));
        // The switch from fixed date to daily must be saved and must show when edit is opened
        // again.
        choose(edit, R.id.rdTvSchedule, edit.getString(R.string.daily));
        save(edit);
        // The row's channel cell must read notification,email for this message.
        assertTrue(AppDriver.visibleTexts(row("Submit fuel bills by Friday.")).contains("notification,email"));
        assertEquals(edit.getString(R.string.daily), value(edit("Submit fuel bills by Friday."), R.id.rdTvSchedule));
    }

    @Test
    public void switchingToAdminDropsTheResellerChosenBefore() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_add);
        Activity add = driver.follow(3000);
        driver.runFor(2000);
        choose(add, R.id.rdTvAnnouncementFor, "Reseller");
        choose(add, R.id.rdTvAdmin, "Fleet Admin");
        choose(add, R.id.rdTvReseller, "Deccan Telematics");
        choose(add, R.id.rdTvAnnouncementFor, "Admin");   // hides the reseller field again
        withText(add.findViewById(R.id.rdChkVia), add.getString(R.string.email)).performClick();
        ((ReportDetailEditText) add.findViewById(R.id.rdEtMessage)).getValueEditText().setText("Admins meet at noon");
        save(add);
        JsonArray saved = driver.server.data().getAsJsonArray("announcements");
        // The stored receiver_level follows the last choice, Admin, although a reseller was picked
        // before it.
        assertEquals("Admin", saved.get(saved.size() - 1).getAsJsonObject().get("receiver_level").getAsString());
    }
}
