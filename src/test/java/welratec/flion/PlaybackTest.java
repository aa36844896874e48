/*
 * Opens route playback for a vehicle as admin: screen "1243", a search for the plate, a tap on the
 * first row and the route action on the fragment tagged "TAG". The tests then read the osmdroid
 * map's overlays, run the play toggle to its end, tap the End stop marker, and check that a range
 * with no points or with its end before its start is refused. pick sets a date and whole hour
 * through the screen's slide date/time dialog, and comparing driver.server's call count before and
 * after shows whether a reload was requested. overlays filters the map's overlays by class, so
 * while playing the Marker count is the stop markers plus the moving vehicle.
 */
package welratec.flion;

import static welratec.flion.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.activity.PlayBackActivity;
import welratec.flion.widget.slideDatePicker.CustomDatePicker;
import welratec.flion.widget.slideDatePicker.CustomTimePicker;
import welratec.startupvts.R;

/** Playback of a vehicle's route on the osmdroid provider, opened from the vehicle list's route action. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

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
    public void routeActionDrawsTodaysPathAndStopsAndPlaysToTheLastPoint() throws Exception {
        PlayBackActivity play = openPlayback("MH12AB1234");
        MapView map = play.mOsmMap;
        // The plate is shown both on its label and as the toolbar title.
        assertEquals("MH12AB1234", text(play, R.id.tvVehicleNo));
        assertEquals("MH12AB1234", play.getSupportActionBar().getTitle());
        assertFalse(overlays(map, Polyline.class).isEmpty());
        List<Marker> stops = overlays(map, Marker.class);
        // Stop markers are counted before playing so the moving vehicle's marker can be told
        // apart.
        assertTrue(stops.size() >= 2);   // Start and End at least

        CompoundButton toggle = play.findViewById(R.id.tbPlay);
        toggle.performClick();
        driver.runFor(300);
        // Playing adds exactly one marker, for the moving vehicle.
        assertEquals(stops.size() + 1, overlays(map, Marker.class).size());   // the moving vehicle
        // Polls in 500 ms steps, at most 60 times (30 s), until the toggle switches itself off at
        // the route's end.
        for (int i = 0; i < 60 && toggle.isChecked(); i++) driver.runFor(500);
        assertFalse(toggle.isChecked());
        // Once playback ends the moving vehicle's marker is removed again.
        assertEquals(stops.size(), overlays(map, Marker.class).size());

        // The End stop's arrival is the time of the last point the playback showed.
        Marker end = stops.get(stops.size() - 1);
        // Drawing once onto a bitmap of the map's size sets the projection and the marker
        // positions that hit testing needs.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));   // places the icons
        Point p = map.getProjection().toPixels(end.getPosition(), null);
        long t = SystemClock.uptimeMillis();
        // The tap is 5 px right of and 5 px above the marker's anchor point, so it falls within
        // the icon's bounds.
        end.onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x + 5, p.y - 5, 0), map);
        // The info opened by the tap shows the End stop's arrival, which must equal the time of
        // the last played point.
        assertEquals(text(play, R.id.tv_date_time), text(play, R.id.tvArrival));
    }

    @Test
    public void aRangeWithNoPointsShowsThatNoDataIsAvailable() throws Exception {
        PlayBackActivity play = openPlayback("MH12AB1234");
        // From three days ago 00:00 to 12:00, a range the server holds no points for.
        pick(play, R.id.tvFromDate, daysAgo(3, 0));
        pick(play, R.id.tvToDate, daysAgo(3, 12));
        play.findViewById(R.id.img_route).performClick();
        driver.runFor(2000);
        assertEquals(play.getString(R.string.playback_data_is_not_available), ShadowToast.getTextOfLatestToast());
        // The refused range also leaves no path drawn.
        assertTrue(overlays(play.mOsmMap, Polyline.class).isEmpty());
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAndAValidRangeReloadsOnPlay() throws Exception {
        PlayBackActivity play = openPlayback("MH12AB1234");
        // Baseline call count; a refused range must add no request.
        int calls = driver.server.calls().size();
        // Only the end moves to yesterday 10:00, before the start, so the range is refused.
        pick(play, R.id.tvToDate, daysAgo(1, 10));
        play.findViewById(R.id.img_route).performClick();
        driver.runFor(1000);
        assertEquals(play.getString(R.string.to_date_must_be_grater_then_from_date), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, driver.server.calls().size());

        // A start of yesterday 00:00 makes the range valid again, and pressing play triggers
        // exactly one new request.
        pick(play, R.id.tvFromDate, daysAgo(1, 0));
        CompoundButton toggle = play.findViewById(R.id.tbPlay);
        toggle.performClick();
        driver.runFor(2000);
        assertEquals(calls + 1, driver.server.calls().size());
        assertTrue(toggle.isChecked());   // yesterday's path is loaded and playing
    }

    // ---------------------------------------------------------------- helpers

    /** The vehicle status list, the vehicle's row, the sheet's route action. */
    private PlayBackActivity openPlayback(String plate) throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("admin", "admin123");
        main.onScreenIdClicked("1243");
        driver.runFor(2500);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.ed_search).getActionView()).setQuery(plate, false);
        driver.runFor(500);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Tapping the row opens the sheet whose view holds the route action.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.runFor(500);
        // requireView throws if the fragment has no view yet.
        main.getSupportFragmentManager().findFragmentByTag("TAG").requireView().findViewById(R.id.tv_route).performClick();
        PlayBackActivity play = (PlayBackActivity) driver.follow(3000);
        driver.runFor(3000);
        return play;
    }

    private void pick(PlayBackActivity play, int id, Calendar when) throws Exception {
        play.findViewById(id).performClick();
        driver.runFor(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, and is passed on unchanged to updateDate.
        find(dialog.getWindow().getDecorView(), CustomDatePicker.class)
                .updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        CustomTimePicker time = find(dialog.getWindow().getDecorView(), CustomTimePicker.class);
        time.setHour(when.get(Calendar.HOUR_OF_DAY));
        // The minute is forced to 0, so every picked time is a whole hour.
        time.setMinute(0);
        // The positive button applies the picked date and time to the field that opened the
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
    }

    private static Calendar daysAgo(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        // Minutes and seconds stay as now; pick sets the minute to 0, so daysAgo(3, 12) at 15:42
        // is entered as 12:00 three days ago.
        c.set(Calendar.HOUR_OF_DAY, hour);
        return c;
    }

    private static <T> List<T> overlays(MapView map, Class<T> type) {
        List<T> l = new ArrayList<>();
        for (Overlay o : map.getOverlays()) if (type.isInstance(o)) l.add(type.cast(o));
        return l;
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
