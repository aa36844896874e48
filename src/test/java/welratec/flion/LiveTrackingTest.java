package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import welratec.flion.extra.MapProvider;
import welratec.flion.extra.VTSApplication;
import welratec.flion.roomdatabase.AppDatabase;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.fragments.tracking.LiveTracking;
import welratec.flion.ui.fragments.tracking.SingleVehicleActivity;
import welratec.startupvts.R;

/** Live map on the osmdroid provider: vehicles, geofences, the single-vehicle view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone-sized screen: the live map fits its vehicles with 200 px of padding on each side.
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LiveTrackingTest {

    private AppDriver driver;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    private LiveTracking openLiveMap(Activity main) throws Exception {
        ((MainActivity) main).onScreenIdClicked("005500");
        driver.runFor(4000);
        return (LiveTracking) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("LiveTrackingTag");
    }

    private static List<String> vehicleTitles(LiveTracking live) {
        List<String> titles = new ArrayList<>();
        for (Marker m : live.getOsmClusterRender().getItems()) titles.add(m.getPosition().getLatitude() + "," + m.getPosition().getLongitude());
        return titles;
    }

    @Test
    public void liveMapShowsEachVehicleOfTheUserAndAMarkerOpensItsView() throws Exception {
        Activity main = driver.loginAs("driver", "driver123");
        LiveTracking live = openLiveMap(main);
        assertEquals(MapProvider.MAP_PROVIDER_OSM, VTSApplication.instance.getMapProvider());
        assertEquals(2, live.getOsmClusterRender().getItems().size());
        assertTrue(((MainActivity) main).getSupportActionBar().getTitle().toString().endsWith(" - 2"));
        driver.report(main);

        MapView mapView = live.mapView;
        Marker marker = live.getOsmClusterRender().getItems().get(0);
        Point p = mapView.getProjection().toPixels(marker.getPosition(), null);
        long t = SystemClock.uptimeMillis();
        live.getOsmClusterRender().onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0), mapView);
        Activity single = driver.follow(5000);
        assertTrue(single instanceof SingleVehicleActivity);
        driver.runFor(2000);
        TextView speed = single.findViewById(R.id.tvSpeed);
        TextView location = single.findViewById(R.id.tvLocation);
        assertTrue(speed.getText().length() > 0);
        assertTrue(location.getText().length() > 0);
        driver.report(single);
    }

    @Test
    public void geofencesFromTheServerAreStoredAndListedInMapSettings() throws Exception {
        Activity main = driver.loginAs("driver", "driver123");
        LiveTracking live = openLiveMap(main);
        live.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        driver.runFor(1500);
        android.app.Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.tvGeofence).performClick();
        driver.runFor(500);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(String.valueOf(list.getAdapter().getItem(i)));
        assertEquals(List.of("All", "Pune Central Depot", "Hinjewadi IT Park", "Hadapsar Yard"), names);
    }
}
