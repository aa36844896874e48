/*
 * Drives the dashboard, the vehicle status list and the immobilize screen through MainActivity,
 * checking them against the server's users, vehicles and history. The helpers at the end form one
 * path: openList logs in and opens the list fragment, search types into the toolbar's SearchView,
 * sheet taps the first matching row and returns the fragment tagged TAG, and lock taps its lock
 * action and follows whatever activity starts. Rows are read from the adapter's filtered items
 * rather than from views, so rows not laid out still count. Waits are wall-clock time during which
 * the main looper is idled, so fixed-interval polls need real time to pass.
 */
package welratec.flion;

import static welratec.flion.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import welratec.flion.adapter.HistoryAdapter;
import welratec.flion.adapter.VehicleListAdapter;
import welratec.flion.models.HistoryBean;
import welratec.flion.models.VehicleListItem;
import welratec.flion.ui.activity.ImmobilizeActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.fragments.VehicleList;
import welratec.flion.widget.FlionProgressDialog;
import welratec.startupvts.R;

/** Dashboard counts, the vehicle status list, the vehicle actions and the immobilize / security screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The three arrays run in parallel: index i is a tile, its count view and the status its rows
     * must have. rank also depends on this order.
     */
    private static final int[] TILES = {R.id.cvRunning, R.id.cvIdle, R.id.cvStop, R.id.cvInactive, R.id.cvNoData};
    private static final int[] COUNTS = {R.id.tvRunning, R.id.tvIdle, R.id.tvStop, R.id.tvInactive, R.id.tvNoData};
    private static final String[] STATUSES = {"RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA"};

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
    public void dashboardCountsTheUsersVehiclesAndATileOpensExactlyThose() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("driver", "driver123");
        driver.runFor(2000);
        assertEquals("2", count(main, R.id.tvTotal));   // the driver has vehicles 1 and 3
        // The five counts must sum to 2, so at least three are zero and one is positive; both
        // empty and tile are therefore found. For example, counts 1,0,1,0,0 give tile 0, shown 1
        // and empty 1.
        int sum = 0, tile = -1, empty = -1, shown = 0;
        for (int i = 0; i < TILES.length; i++) {
            int n = Integer.parseInt(count(main, COUNTS[i]));
            sum += n;
            if (n > 0 && tile < 0) { tile = i; shown = n; }
            if (n == 0 && empty < 0) empty = i;
        }
        assertEquals(2, sum);

        // An empty tile must show the no-data toast and open no list fragment.
        main.findViewById(TILES[empty]).performClick();
        driver.runFor(500);
        assertEquals(main.getString(R.string.no_data_available), ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("VehicleStatusTag"));

        main.findViewById(TILES[tile]).performClick();
        driver.runFor(2000);
        // The list opened by the tile must have as many rows as the tile's count, each with that
        // tile's status.
        List<VehicleListItem> rows = rows(main);
        assertEquals(shown, rows.size());
        for (VehicleListItem v : rows) assertEquals(STATUSES[tile], v.getVehiclestatus());

        // Back removes the list fragment, and the dashboard total must be unchanged.
        main.onBackPressed();
        driver.runFor(1000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("VehicleStatusTag"));
        assertEquals("2", count(main, R.id.tvTotal));
    }

    @Test
    public void statusListShowsAllVehiclesByStatusRankAndSearchNarrowsIt() throws Exception {
        MainActivity main = openList("admin", "admin123");
        List<VehicleListItem> rows = rows(main);
        assertEquals(6, rows.size());
        // Rows must be ordered by their status's index in STATUSES; rows with the same status may
        // come in any order.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rank(rows.get(i - 1)) <= rank(rows.get(i)));
        }

        // A lowercase query must still match the plate, and it must match exactly one row.
        search(main, "mh14");
        assertEquals(1, rows(main).size());
        assertEquals("MH14GH3456", rows(main).get(0).getVehicleNumber());
        // rows was copied before the search, so it still holds the full list. The first row's
        // location must match at least that row, and only rows containing it.
        String place = rows.get(0).getLocation();
        search(main, place);
        assertTrue(rows(main).size() >= 1);
        for (VehicleListItem v : rows(main)) assertTrue(v.getLocation().contains(place));
    }

    @Test
    public void filterButtonShowsTheStatusButtonsAndOneNarrowsTheList() throws Exception {
        MainActivity main = openList("admin", "admin123");
        View statusButtons = main.findViewById(R.id.panel_fab);
        // The status buttons start INVISIBLE, not GONE, and each tap on the filter text toggles
        // them.
        assertEquals(View.INVISIBLE, statusButtons.getVisibility());
        main.findViewById(R.id.tv_filter).performClick();
        assertEquals(View.VISIBLE, statusButtons.getVisibility());
        // Counted on the full list before the button is pressed, so the filtered size can be
        // compared with it.
        long stopped = rows(main).stream().filter(v -> "STOP".equals(v.getVehiclestatus())).count();
        main.findViewById(R.id.fab_stopped).performClick();
        assertEquals(stopped, rows(main).size());
        assertTrue(rows(main).stream().allMatch(v -> "STOP".equals(v.getVehiclestatus())));
        main.findViewById(R.id.tv_filter).performClick();
        assertEquals(View.INVISIBLE, statusButtons.getVisibility());
    }

    @Test
    public void emptyStatusListShowsTheNoDataView() throws Exception {
        for (JsonElement u : driver.server.data().getAsJsonArray("users")) {
            // An empty vehicles array for the driver, set before login, must leave the list empty
            // with the no-data view shown.
            if (u.getAsJsonObject().get("login").getAsString().equals("driver")) u.getAsJsonObject().add("vehicles", new JsonArray());
        }
        MainActivity main = openList("driver", "driver123");
        assertEquals(0, rows(main).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void lockActionOpensTheImmobilizeScreenForAVehicleWithPorts() throws Exception {
        MainActivity main = openList("driver", "driver123");
        Activity immobilize = lock(main, "MH12AB1234");
        assertTrue(immobilize instanceof ImmobilizeActivity);
        driver.runFor(2000);
        assertEquals(View.VISIBLE, immobilize.findViewById(R.id.panel_IMB).getVisibility());
        assertEquals(View.VISIBLE, immobilize.findViewById(R.id.panel_SEC).getVisibility());
        // The status text joins the immobilize and off strings with one space, the state before
        // any command.
        assertEquals(immobilize.getString(R.string.immobilize) + " " + immobilize.getString(R.string.off),
                text(immobilize, R.id.tv_immobilize));
    }

    @Test
    public void lockActionOnAVehicleWithoutPortsShowsItsMessage() throws Exception {
        MainActivity main = openList("admin", "admin123");
        String plate = null;
        for (VehicleListItem v : rows(main)) {
            // The last matching row of vehicle 5 or 6 without NODATA status is used. lock returns
            // null because no activity starts within 3 s.
            if ((v.getVehicleId() == 5 || v.getVehicleId() == 6) && !v.getVehiclestatus().equals("NODATA")) plate = v.getVehicleNumber();
        }
        assertNull(lock(main, plate));
        assertEquals("Immobilize or Security port not attach", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingImmobilizeChangesTheStatusAfterThePollAndAddsAHistoryRow() throws Exception {
        // Counted before the switch, so the history list must hold exactly one row more
        // afterwards.
        int before = history("1", "I");
        Activity immobilize = lock(openList("driver", "driver123"), "MH12AB1234");
        driver.runFor(2000);
        immobilize.findViewById(R.id.btn_imb).performClick();
        driver.runFor(1000);
        // The button stays disabled while the command waits for the device's answer.
        assertFalse(immobilize.findViewById(R.id.btn_imb).isEnabled());
        driver.runFor(11000);   // the next 10 s poll, after the device has answered
        assertEquals(immobilize.getString(R.string.immobilize) + " " + immobilize.getString(R.string.on),
                text(immobilize, R.id.tv_immobilize));

        immobilize.findViewById(R.id.img_imb_history).performClick();
        driver.runFor(1500);
        RecyclerView list = immobilize.findViewById(R.id.rv_history);
        List<HistoryBean> rows = ((HistoryAdapter) list.getAdapter()).getItems();
        assertEquals(before + 1, rows.size());
        // The newest row comes first and names the command and the user who sent it.
        assertEquals("on", rows.get(0).getCommand());
        assertEquals("driver", rows.get(0).getUserName());
    }

    @Test
    public void immobilizeProgressClosesWhenThePollFailsAndDoesNotOpenOffline() throws Exception {
        sheet(openList("driver", "driver123"), "MH12AB1234").findViewById(R.id.tv_lock).performClick();
        driver.runFor(1500);
        driver.server.stop();   // the screen is asked for; then the server can't be reached
        Activity immobilize = driver.follow(3000);
        driver.runFor(1500);
        // progress() returns the latest progress dialog ever shown, so this checks it was
        // dismissed after the failed calls. It throws if none was shown.
        assertFalse(progress().isShowing());

        // A null active network makes the device look offline. The refresh listener is called
        // directly through SwipeRefreshLayout's private mListener field, because no swipe is
        // simulated. The progress dialog must not appear.
        shadowOf((ConnectivityManager) immobilize.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(immobilize.findViewById(R.id.swipe_refresh))).onRefresh();
        driver.runFor(300);
        assertFalse(progress().isShowing());
    }

    @Test
    public void callActionDialsTheOneNumberLetsTheUserPickOfTwoAndSaysWhenThereIsNone() throws Exception {
        MainActivity main = openList("admin", "admin123");
        sheet(main, "MH12CD5678").findViewById(R.id.tv_dialer).performClick();
        driver.runFor(1500);
        // One stored number is dialled at once; Uri.encode turns the plus sign into %2B, as the
        // app's URI holds it.
        assertEquals("tel:" + Uri.encode("+919800000002"), shadowOf(main).getNextStartedActivity().getDataString());

        sheet(main, "MH12AB1234").findViewById(R.id.tv_dialer).performClick();
        driver.runFor(1500);
        // Two numbers bring up a pick list of both. Confirming without tapping an item dials the
        // first one.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, pick.getListView().getCount());
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
        assertEquals("tel:" + Uri.encode("+919800000001"), shadowOf(main).getNextStartedActivity().getDataString());

        sheet(main, "MH12EF9012").findViewById(R.id.tv_dialer).performClick();
        driver.runFor(1500);
        // A vehicle with no number only shows a toast.
        assertEquals("No number found", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity openList(String id, String password) throws Exception {
        MainActivity main = (MainActivity) driver.loginAs(id, password);
        main.onScreenIdClicked("1243");
        driver.runFor(2500);
        // rows and search rely on the fragment tagged VehicleStatusTag being a VehicleList.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("VehicleStatusTag") instanceof VehicleList);
        return main;
    }

    /** Taps the vehicle's row and the sheet's lock action; returns the activity it starts, if any. */
    private Activity lock(MainActivity main, String plate) throws Exception {
        View sheet = sheet(main, plate);
        // A search whose first match is another vehicle fails here rather than locking the wrong
        // one.
        assertEquals(plate, ((TextView) sheet.findViewById(R.id.tv_vehicle_number)).getText().toString());
        sheet.findViewById(R.id.tv_lock).performClick();
        return driver.follow(3000);
    }

    /** Taps the vehicle's row; returns the vehicle sheet. */
    private View sheet(MainActivity main, String plate) throws Exception {
        search(main, plate);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Position 0 is the plate only because the search narrowed the list first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.runFor(500);
        // requireView throws if the fragment tagged TAG is missing or has no view, as when the tap
        // opened no sheet.
        return main.getSupportFragmentManager().findFragmentByTag("TAG").requireView();
    }

    private void search(FragmentActivity main, String query) throws InterruptedException {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView view = (SearchView) toolbar.getMenu().findItem(R.id.ed_search).getActionView();
        // Passing false filters as typed without submitting the query.
        view.setQuery(query, false);
        driver.runFor(500);
    }

    /** Stored rows the stand-in shows now: today's rows after this time are still to come. */
    private int history(String vehicle, String type) {
        int n = 0;
        for (JsonElement e : driver.server.data().getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            // Day 0 rows are today's; their time of day is compared with the clock now. For
            // example, a day 0 row at 23:00, read at 10:00, counts as later and is left out.
            boolean later = h.get("day").getAsInt() == 0 && java.time.LocalTime.parse(h.get("time").getAsString()).isAfter(java.time.LocalTime.now());
            if (h.get("vehicle_id").getAsString().equals(vehicle) && h.get("type").getAsString().equals(type) && !later) n++;
        }
        return n;
    }

    private static Dialog progress() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the newest back returns the latest progress dialog even if other dialogs
        // were shown after it.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i) instanceof FlionProgressDialog) return shown.get(i);
        throw new AssertionError("no progress dialog was shown");
    }

    private static List<VehicleListItem> rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.rv_list);
        // The copy stays fixed while later searches change the adapter's filtered items.
        return new ArrayList<>(((VehicleListAdapter) list.getAdapter()).getFilteredItems());
    }

    private static int rank(VehicleListItem v) {
        // indexOf gives -1 for a status not in STATUSES, which ranks it before RUNNING.
        return java.util.Arrays.asList(STATUSES).indexOf(v.getVehiclestatus());
    }

    private static String count(Activity main, int id) {
        // The count views may hold more than one line; the number is on the first.
        return text(main, id).split("\n")[0];
    }
}
