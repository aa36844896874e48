/*
 * Opens the drawer's report screens as admin by screen id (1228 travel, 1217 stoppage, 1936
 * distance, 1374 trip) and reads their list adapters' items directly. A tap on the first row leads
 * into the detail activity, and for trips on to the trip map and its playback. open returns the
 * fragment in R.id.container after a load wait, pick sets a date range through the slide date/time
 * dialog, and clickRow lays a list out before tapping because unlaid lists bind no view holders.
 * Several assertions compare a summary figure with the same figure on the detail screen, so the
 * server's data must agree across both requests.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static welratec.flion.AppDriver.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.osmdroid.util.GeoPoint;

import welratec.flion.models.StopReportItem;
import welratec.flion.models.TripListItem;
import welratec.flion.models.TripSummaryItem;
import welratec.flion.models.TravelDetailItem;
import welratec.flion.models.TravelSummaryItem;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.activity.PlayBackActivity;
import welratec.flion.ui.activity.report.distancesummary.DistanceDetailActivity;
import welratec.flion.ui.activity.report.stoppage.StopDetail;
import welratec.flion.ui.activity.report.travel.TravelDetail;
import welratec.flion.ui.activity.report.trip.TripDetail;
import welratec.flion.ui.activity.report.trip.TripDetailMapActivity;
import welratec.flion.widget.BaseRecyclerAdapter;
import welratec.flion.widget.slideDatePicker.CustomDatePicker;
import welratec.flion.widget.slideDatePicker.CustomTimePicker;
import welratec.startupvts.R;

/** The report screens of the drawer (travel, trip, stoppage, distance) and their detail screens. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
        main = (MainActivity) driver.loginAs("admin", "admin123");
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    private Fragment open(String screenId) throws Exception {
        main.onScreenIdClicked(screenId);
        driver.runFor(1500);
        // Returns whichever fragment the screen id placed in the container after the wait.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static BaseRecyclerAdapter<?, ?> adapterOf(View root, int id) {
        // The cast fails if the list's adapter is not a BaseRecyclerAdapter.
        return (BaseRecyclerAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** Picks a date and time through the screen's SlideDateTimePicker, opened by the given button. */
    private void pick(View root, int buttonId, Calendar when) throws Exception {
        root.findViewById(buttonId).performClick();
        driver.runFor(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CustomDatePicker date = find(dialog.getWindow().getDecorView(), CustomDatePicker.class);
        CustomTimePicker time = find(dialog.getWindow().getDecorView(), CustomTimePicker.class);
        // Calendar.MONTH is zero-based and is passed on unchanged; unlike PlaybackTest, the minute
        // is taken from when.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        time.setHour(when.get(Calendar.HOUR_OF_DAY));
        time.setMinute(when.get(Calendar.MINUTE));
        // The positive button writes the picked value to the button's field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Calendar daysAgo(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        // The minute is cleared here, so each picked time is a whole hour.
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    @Test
    public void travelSummaryListsTodaysVehiclesAndARowOpensItsDetail() throws Exception {
        View root = open("1228").requireView();
        BaseRecyclerAdapter<?, ?> summary = adapterOf(root, R.id.rv_report);
        assertTrue(summary.getItemCount() > 0);
        TravelSummaryItem first = (TravelSummaryItem) summary.getItem(0);
        assertEquals("MH12AB1234", first.getVehicleNumber());
        // The running distance is a string; parsing it shows today has tracks.
        assertTrue(Double.parseDouble(first.getRunningdistance()) > 0);

        clickRow(root, R.id.rv_report);
        Activity detail = driver.follow(3000);
        assertTrue(detail instanceof TravelDetail);
        driver.runFor(1500);
        BaseRecyclerAdapter<?, ?> days = adapterOf(detail.getWindow().getDecorView(), R.id.rv_report);
        // The default range covers today only, so the detail has one day, whose distance text must
        // equal the summary's.
        assertEquals(1, days.getItemCount());
        TravelDetailItem today = (TravelDetailItem) days.getItem(0);
        assertEquals(first.getRunningdistance(), today.getRunningdistance());
    }

    @Test
    public void travelSummaryRefusesAnEndBeforeTheStart() throws Exception {
        View root = open("1228").requireView();
        pick(root, R.id.btn_to_date, daysAgo(1, 10));
        // The refusal is checked at once, with no wait, since it comes without a request.
        root.findViewById(R.id.btn_apply).performClick();
        assertEquals(main.getString(R.string.to_date_must_be_grater_then_from_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDatePickerOpenWhenTheScreenIsRecreatedClosesInsteadOfCrashing() throws Exception {
        open("1228").requireView().findViewById(R.id.btn_from_date).performClick();
        driver.runFor(300);
        // Recreating while the picker is open must not restore the picker fragment; main is stale
        // afterwards, so the new activity is taken from driver.current().
        main.recreate();
        driver.runFor(1500);
        FragmentActivity again = (FragmentActivity) driver.current();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("SlideDateTimePicker"));
        assertNotNull(again.findViewById(R.id.btn_from_date));
    }

    @Test
    public void travelSummaryOfARangeWithoutTracksShowsNoData() throws Exception {
        View root = open("1228").requireView();
        pick(root, R.id.btn_from_date, daysAgo(6, 0));
        // Six days ago from 00:00 to 12:00, a range without tracks.
        pick(root, R.id.btn_to_date, daysAgo(6, 12));
        root.findViewById(R.id.btn_apply).performClick();
        driver.runFor(1500);
        assertEquals(0, adapterOf(root, R.id.rv_report).getItemCount());
        // An empty result shows the no-data text rather than an empty list alone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void stoppageSummaryListsVehiclesAndARowOpensItsStops() throws Exception {
        View root = open("1217").requireView();
        BaseRecyclerAdapter<?, ?> summary = adapterOf(root, R.id.rvStopReport);
        assertTrue(summary.getItemCount() > 0);
        StopReportItem first = (StopReportItem) summary.getItem(0);
        assertEquals("MH12AB1234", first.getVehicle());

        clickRow(root, R.id.rvStopReport);
        Activity detail = driver.follow(3000);
        assertTrue(detail instanceof StopDetail);
        driver.runFor(1500);
        BaseRecyclerAdapter<?, ?> stops = adapterOf(detail.getWindow().getDecorView(), R.id.lv_StopDetailList);
        // The number of stop rows must equal the summary's total stop count after parsing it.
        assertEquals(Integer.parseInt(first.getTotalstop()), stops.getItemCount());
    }

    @Test
    public void stoppageSummarySearchOfAnEmptyRangeSaysNoMatchUntilTheTextIsCleared() throws Exception {
        View root = open("1217").requireView();
        pick(root, R.id.btn_from_date, daysAgo(6, 0));
        pick(root, R.id.btn_to_date, daysAgo(6, 12));
        root.findViewById(R.id.btn_apply).performClick();
        driver.runFor(1500);
        assertEquals(0, adapterOf(root, R.id.rvStopReport).getItemCount());
        ((EditText) root.findViewById(R.id.ed_search)).setText("zz99");
        driver.runFor(300);
        assertEquals(View.VISIBLE, root.findViewById(R.id.txtNoDataAvailable).getVisibility());
        // The message begins with the localized no_match_found_for text, followed by the search
        // text.
        assertTrue(text(main, R.id.txtNoDataAvailable).startsWith(main.getString(R.string.no_match_found_for)));
        ((EditText) root.findViewById(R.id.ed_search)).setText("");
        driver.runFor(300);
        // Clearing the search hides the message fully (GONE, not INVISIBLE).
        assertEquals(View.GONE, root.findViewById(R.id.txtNoDataAvailable).getVisibility());
    }

    @Test
    public void distanceSummaryLoadsOnOpenAndARowOpensItsDetail() throws Exception {
        View root = open("1936").requireView();
        // The title is compared with a literal English string.
        assertEquals("Distance Summary", main.getSupportActionBar().getTitle().toString());
        BaseRecyclerAdapter<?, ?> summary = adapterOf(root, R.id.rvReport);
        assertTrue(summary.getItemCount() > 0);
        TravelSummaryItem first = (TravelSummaryItem) summary.getItem(0);

        clickRow(root, R.id.rvReport);
        Activity detail = driver.follow(3000);
        assertTrue(detail instanceof DistanceDetailActivity);
        driver.runFor(1500);
        BaseRecyclerAdapter<?, ?> days = adapterOf(detail.getWindow().getDecorView(), R.id.rvDistanceDetail);
        assertEquals(1, days.getItemCount());
        assertEquals(first.getRunningdistance(), ((TravelDetailItem) days.getItem(0)).getRunningdistance());
    }

    @Test
    public void tripSummaryListsVehiclesARowOpensItsTripsAndATripItsMap() throws Exception {
        View root = open("1374").requireView();
        BaseRecyclerAdapter<?, ?> summary = adapterOf(root, R.id.rvStopReport);
        assertTrue(summary.getItemCount() > 0);
        TripSummaryItem first = (TripSummaryItem) summary.getItem(0);
        assertEquals("MH12AB1234", first.getVehicleNo());
        assertTrue(Integer.parseInt(first.getTotalTrips()) > 0);

        clickRow(root, R.id.rvStopReport);
        Activity detail = driver.follow(3000);
        assertTrue(detail instanceof TripDetail);
        driver.runFor(1500);
        View detailRoot = detail.getWindow().getDecorView();
        BaseRecyclerAdapter<?, ?> trips = adapterOf(detailRoot, R.id.rv_report);
        assertEquals(first.getVehicleNo(), ((AppCompatActivity) detail).getSupportActionBar().getTitle());
        // The trip list length equals the summary's total trip count.
        assertEquals(Integer.parseInt(first.getTotalTrips()), trips.getItemCount());

        clickRow(detailRoot, R.id.rv_report);
        Activity map = driver.follow(3000);
        assertTrue(map instanceof TripDetailMapActivity);
        driver.runFor(3000);
        Polyline path = null;
        // The last Polyline overlay is kept if there are several.
        for (Overlay o : ((TripDetailMapActivity) map).mOsmMap.getOverlays()) if (o instanceof Polyline) path = (Polyline) o;
        assertNotNull(path);
        // More than one point means a line was actually drawn.
        assertTrue(path.getActualPoints().size() > 1);
    }

    @Test
    public void tripSummaryOffersItsFilterInTheToolbar() throws Exception {
        open("1374");
        MenuItem filter = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_filter);
        assertNotNull(filter);
        // The filter item must be present and visible in the activity's toolbar once the trip
        // screen is open.
        assertTrue(filter.isVisible());
    }

    @Test
    public void tripMapShowsTheTripsFiguresAndItsPlayControlReplaysThatTrip() throws Exception {
        clickRow(open("1374").requireView(), R.id.rvStopReport);
        Activity detail = driver.follow(3000);
        driver.runFor(1500);
        // The first trip's figures are read from the adapter before tapping its row, to compare
        // with the map.
        TripListItem.TripData trip = (TripListItem.TripData) adapterOf(detail.getWindow().getDecorView(), R.id.rv_report).getItem(0);
        clickRow(detail.getWindow().getDecorView(), R.id.rv_report);
        TripDetailMapActivity map = (TripDetailMapActivity) driver.follow(3000);
        driver.runFor(3000);
        assertEquals(trip.getStartLocation(), text(map, R.id.tvStartLocation));
        assertEquals(trip.getEndLocation(), text(map, R.id.tvEndLocation));
        assertEquals(trip.getTravelDuration() + trip.getIdleTime() + trip.getRunningTime(),
                text(map, R.id.tvTotalDuration) + text(map, R.id.tvIdleDuration) + text(map, R.id.tvRunning));
        assertEquals(trip.getMaxSpeed() + " km/h", text(map, R.id.tvMaxSpeed));
        assertEquals(trip.getDriverName(), text(map, R.id.tvDriverName));

        // The play control is the fab inside the bottom sheet's tool tip.
        map.findViewById(R.id.bottomSheetToolTip).findViewById(R.id.fab).performClick();
        PlayBackActivity play = (PlayBackActivity) driver.follow(3000);
        driver.runFor(3000);
        // Sets compare the points regardless of order and repeats.
        assertEquals(path(map.mOsmMap), path(play.mOsmMap));   // that trip's points, not the whole day's
        CompoundButton toggle = play.findViewById(R.id.tbPlay);
        toggle.performClick();
        driver.runFor(500);
        assertTrue(toggle.isChecked());
    }

    /** The points of the map's drawn lines. */
    private static Set<GeoPoint> path(org.osmdroid.views.MapView map) {
        Set<GeoPoint> points = new HashSet<>();
        // Gathers the points of every Polyline overlay into one set.
        for (Overlay o : map.getOverlays()) if (o instanceof Polyline) points.addAll(((Polyline) o).getActualPoints());
        return points;
    }

    /** Lays the list out and taps its first row. */
    private static void clickRow(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // measure(0, 0) passes UNSPECIFIED specs, then a 1000 by 2000 px layout binds holders for
        // the first visible rows, including position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
