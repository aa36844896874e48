/*
 * Exercises the live map and the single-vehicle screen on the osmdroid provider, under Robolectric
 * with native graphics mode. Each test logs in as one of two users through AppDriver, opens the
 * live map through openLiveMap and reads the map's markers from the cluster renderer of the
 * LiveTracking fragment found by tag. A single-vehicle screen is reached in three ways: a tap on a
 * marker, a pick in the search suggestions (openFromSearch), or the live-map action on the vehicle
 * list's sheet (openFromVehicleList). Dialogs are read through ShadowDialog's latest dialog.
 * Expected values such as driver names, fuel and vehicle counts are taken from the server's JSON
 * data or compared with what the live map showed.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import welratec.flion.extra.MapProvider;
import welratec.flion.extra.SessionHelper;
import welratec.flion.extra.VTSApplication;
import welratec.flion.models.LiveTrackingModel;
import welratec.flion.roomdatabase.AppDatabase;
import welratec.flion.ui.activity.ImmobilizeActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.fragments.tracking.LiveTracking;
import welratec.flion.ui.fragments.tracking.ShareLocationActivity;
import welratec.flion.ui.fragments.tracking.SingleVehicleActivity;
import welratec.flion.widget.TooltipRow;
import welratec.startupvts.R;

/** Live map on the osmdroid provider: vehicles, geofences, the single-vehicle view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTrackingTest {

    /**
     * Created new for each test and stopped in teardown; logins happen inside the tests because
     * they use different users.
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
     * Opens the live map screen, waits 4000 ms, then returns the fragment registered under
     * LiveTrackingTag, or null if the fragment manager has no fragment with that tag yet.
     */
    private LiveTracking openLiveMap(Activity main) throws Exception {
        ((MainActivity) main).onScreenIdClicked("005500");
        driver.runFor(4000);
        return (LiveTracking) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("LiveTrackingTag");
    }

    /**
     * Builds one "latitude,longitude" string per marker from the doubles' default text, for
     * example 18.5 and 73.8 give "18.5,73.8"; the single-vehicle test builds its car's position
     * the same way, so contains() can match.
     */
    private static List<String> vehicleTitles(LiveTracking live) {
        List<String> titles = new ArrayList<>();
        for (Marker m : live.getOsmClusterRender().getItems()) titles.add(m.getPosition().getLatitude() + "," + m.getPosition().getLongitude());
        return titles;
    }

    @Test
    public void liveMapShowsEachVehicleOfTheUserAndAMarkerOpensItsView() throws Exception {
        // The driver user has 2 vehicles: 2 markers and an action bar title ending in " - 2".
        Activity main = driver.loginAs("driver", "driver123");
        LiveTracking live = openLiveMap(main);
        assertEquals(MapProvider.MAP_PROVIDER_OSM, VTSApplication.instance.getMapProvider());
        assertEquals(2, live.getOsmClusterRender().getItems().size());
        assertTrue(((MainActivity) main).getSupportActionBar().getTitle().toString().endsWith(" - 2"));
        driver.report(main);

        MapView mapView = live.mapView;
        Marker marker = live.getOsmClusterRender().getItems().get(0);
        // Projects the first marker's position to screen pixels so the synthetic tap lands on it.
        Point p = mapView.getProjection().toPixels(marker.getPosition(), null);
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP event at that point goes straight to the renderer's single-tap handler,
        // which starts the single-vehicle screen.
        live.getOsmClusterRender().onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0), mapView);
        Activity single = driver.follow(5000);
        assertTrue(single instanceof SingleVehicleActivity);
        driver.runFor(2000);
        TextView speed = single.findViewById(R.id.tvSpeed);
        TextView location = single.findViewById(R.id.tvLocation);
        // Only checks that speed and location were filled in, not their values.
        assertTrue(speed.getText().length() > 0);
        assertTrue(location.getText().length() > 0);
        driver.report(single);
    }

    @Test
    public void geofencesFromTheServerAreStoredAndListedInMapSettings() throws Exception {
        Activity main = driver.loginAs("driver", "driver123");
        LiveTracking live = openLiveMap(main);
        // The more item opens the map settings dialog, and its geofence row opens a list dialog
        // that becomes the latest dialog.
        live.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        driver.runFor(1500);
        android.app.Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.tvGeofence).performClick();
        driver.runFor(500);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(String.valueOf(list.getAdapter().getItem(i)));
        // The list starts with All and then gives the geofence names from the server in this exact
        // order.
        assertEquals(List.of("All", "Pune Central Depot", "Hinjewadi IT Park", "Hadapsar Yard"), names);
    }

    @Test
    public void statusFilterNarrowsTheMarkersToThatStatus() throws Exception {
        Activity main = driver.loginAs("admin", "admin123");
        LiveTracking live = openLiveMap(main);
        live.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        driver.runFor(500);
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView rows = filter.findViewById(R.id.recyclerFilter);
        // the first status (after "All") that has vehicles now, with the server's count shown on its row
        int row = 1;
        while (((TextView) rows.getChildAt(row).findViewById(R.id.tv_count)).getText().toString().equals("0")) row++;
        // The count is read before the click, so it is the number the server reported for that
        // status.
        int count = Integer.parseInt(((TextView) rows.getChildAt(row).findViewById(R.id.tv_count)).getText().toString());
        String status = ((TextView) rows.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
        rows.getChildAt(row).performClick();
        driver.runFor(500);
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        driver.runFor(1500);
        // After apply, the markers equal that status's count and the title reads status, count and
        // the total of 6; for example a status with 2 vehicles gives "<status> - 2 / 6".
        assertEquals(count, live.getOsmClusterRender().getItems().size());
        assertTrue(count < 6);
        assertEquals(status + " - " + count + " / 6", ((MainActivity) main).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void statusChoiceNarrowsTheFilterDialogsVehicleListButKeepsTheOthersChecked() throws Exception {
        Activity main = driver.loginAs("admin", "admin123");
        LiveTracking live = openLiveMap(main);
        // The unfiltered marker count, compared with the map after All is chosen again.
        int shown = live.getOsmClusterRender().getItems().size();
        live.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        driver.runFor(500);
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView rows = filter.findViewById(R.id.recyclerFilter);
        int row = 1;
        while (((TextView) rows.getChildAt(row).findViewById(R.id.tv_count)).getText().toString().equals("0")) row++;
        int count = Integer.parseInt(((TextView) rows.getChildAt(row).findViewById(R.id.tv_count)).getText().toString());
        rows.getChildAt(row).performClick();
        driver.runFor(500);
        // Switching to the vehicle tab rebuilds the same recycler with the chosen status's
        // vehicles, while the tab label still counts all 6 checked vehicles.
        filter.findViewById(R.id.rbVehicle).performClick();
        driver.runFor(500);
        assertTrue(count < 6);
        assertEquals(count + 1, rows.getAdapter().getItemCount());   // "All" and that status's vehicles
        assertEquals(driver.app.getString(R.string.vehicle) + " ( 6 )", ((TextView) filter.findViewById(R.id.rbVehicle)).getText().toString());
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        driver.runFor(1500);
        live.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));   // applied, the others are still checked
        driver.runFor(500);
        assertEquals(driver.app.getString(R.string.vehicle) + " ( 6 )", ((TextView) filter.findViewById(R.id.rbVehicle)).getText().toString());
        filter.findViewById(R.id.rbStatus).performClick();
        driver.runFor(500);
        // Row 0 is All in the status tab.
        rows.getChildAt(0).performClick();   // "All" again: the map shows every vehicle it showed at first
        driver.runFor(500);
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        driver.runFor(1500);
        assertEquals(shown, live.getOsmClusterRender().getItems().size());
    }

    /** Opens a vehicle (the first when no number is given) by picking it in the live map's search suggestions. */
    private Activity openFromSearch(Activity main, String number) throws Exception {
        // With a null number the loop never runs and suggestion 0 is picked; otherwise the number
        // must be among the suggestions. The item click listener is called directly with null
        // parent and view, and with position and id both set to i.
        openLiveMap(main);
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search).getActionView();
        AutoCompleteTextView text = search.findViewById(R.id.search_src_text);
        int i = 0;
        while (number != null && !((LiveTrackingModel) text.getAdapter().getItem(i)).getVehicleNumber().equals(number)) i++;
        text.getOnItemClickListener().onItemClick(null, null, i, i);
        Activity single = driver.follow(5000);
        driver.runFor(2000);
        return single;
    }

    /**
     * Compares with contentEquals so the action bar's CharSequence title can be passed as is;
     * throws an AssertionError if no vehicle in the server data has that number.
     */
    private JsonObject vehicleNumbered(CharSequence no) {
        for (JsonElement v : driver.server.data().getAsJsonArray("vehicles"))
            if (v.getAsJsonObject().get("no").getAsString().contentEquals(no)) return v.getAsJsonObject();
        throw new AssertionError("no vehicle " + no);
    }

    @Test
    public void singleVehiclePanelsShowThatVehiclesTooltip() throws Exception {
        SingleVehicleActivity single = (SingleVehicleActivity) openFromSearch(driver.loginAs("driver", "driver123"), null);
        // The single-vehicle title is the vehicle number, used to look up the expected driver and
        // fuel in the server data.
        JsonObject vehicle = vehicleNumbered(single.getSupportActionBar().getTitle());
        TooltipRow driverRow = single.findViewById(R.id.driverRow);
        assertEquals(vehicle.getAsJsonObject("driver").get("name").getAsString(), ((TextView) driverRow.findViewById(R.id.tvLabel)).getText().toString());
        TooltipRow fuel = single.findViewById(R.id.fuelRow);
        // Fuel is formatted with one decimal and an L suffix in the English locale; Formatter
        // rounds half up, so 42.25 becomes "42.3 L".
        assertEquals(String.format(java.util.Locale.ENGLISH, "%.1f L", vehicle.get("fuel").getAsDouble()), ((TextView) fuel.findViewById(R.id.tvValue)).getText().toString());

        TabLayout tabs = single.findViewById(R.id.tabLayout);
        // Tabs are addressed by index: 1 shows the running distance, 2 the engine rows, 4 the
        // sensor list with 8 rows.
        tabs.getTabAt(1).select();
        driver.runFor(500);
        assertTrue(((TextView) single.findViewById(R.id.tvTotalRunningDistance)).getText().length() > 0);
        tabs.getTabAt(2).select();
        driver.runFor(500);
        assertEquals(android.view.View.GONE, single.findViewById(R.id.oilPressureRow).getVisibility());   // the server sends "na"
        tabs.getTabAt(4).select();
        driver.runFor(500);
        assertEquals(8, ((RecyclerView) single.findViewById(R.id.rvSensor)).getAdapter().getItemCount());
    }

    @Test
    public void shareLocationFromTheSingleVehicleViewSendsItAndShowsTheLink() throws Exception {
        SingleVehicleActivity single = (SingleVehicleActivity) openFromSearch(driver.loginAs("driver", "driver123"), null);
        ((TabLayout) single.findViewById(R.id.tabLayout)).getTabAt(3).select();
        driver.runFor(500);
        single.findViewById(R.id.btnShare).performClick();
        Activity share = driver.follow(5000);
        assertTrue(share instanceof ShareLocationActivity);
        // The share screen carries the vehicle's number as its title.
        assertEquals(single.getSupportActionBar().getTitle(), ((ShareLocationActivity) share).getSupportActionBar().getTitle());
        ((com.welratec.report.detail.componentes.ReportDetailEditText) share.findViewById(R.id.rdEtMobileNumber))
                .getValueEditText().setText("9800000099");
        share.findViewById(R.id.btnShareLocation).performClick();
        driver.runFor(2000);
        // The link appears only after the server answers the shareVehicleLocation call, which is
        // checked next.
        assertTrue(((TextView) share.findViewById(R.id.tvShareLink)).getText().toString().contains("share?v="));
        assertTrue(driver.server.calls().contains("shareVehicleLocation"));
        single.findViewById(R.id.btnShareLocation).performClick(); // the header's share opens the same screen
        assertTrue(driver.follow(5000) instanceof ShareLocationActivity);
    }

    @Test
    public void callingTheDriverOffersBothNumbersThenDialsThePickedOne() throws Exception {
        SingleVehicleActivity single = (SingleVehicleActivity) openFromSearch(driver.loginAs("driver", "driver123"), "MH12AB1234");
        single.findViewById(R.id.driverRow).performClick();
        driver.runFor(500);
        AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the number list is the second number; it is selected and confirmed, and a
        // second dialog follows whose positive button dials it.
        assertEquals("+919800000011", numbers.getListView().getAdapter().getItem(1));
        numbers.getListView().performItemClick(null, 1, 1);
        numbers.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // "Call", the first choice
        driver.runFor(500);
        Intent dial = shadowOf(single).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI puts the number in the dialer rather than placing the call.
        assertEquals("tel:+919800000011", dial.getDataString());
    }

    @Test
    public void liveTrackingChosenAsStartScreenIsReachedFromTheLauncher() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("driver", "driver123");
        // Screen 002200 shows a settings list whose row 1 opens the start-up screen dialog, saved
        // through its toolbar menu.
        main.onScreenIdClicked("002200");
        driver.runFor(300);
        ((RecyclerView) main.findViewById(R.id.rv_settings)).getChildAt(1).performClick();
        android.app.Dialog startUp = ShadowDialog.getLatestDialog();
        startUp.findViewById(R.id.rbLiveTracking).performClick();
        ((Toolbar) startUp.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);

        // launch starts the app again from the launcher, and follow is repeated until
        // MainActivity, passing any screens in between.
        Activity next = driver.launch();
        while (!(next instanceof MainActivity)) next = driver.follow(10000);
        driver.runFor(4000);
        LiveTracking live = (LiveTracking) ((MainActivity) next).getSupportFragmentManager().findFragmentByTag("LiveTrackingTag");
        // The saved start screen is the live map, which again shows the driver's 2 vehicles.
        assertEquals(2, live.getOsmClusterRender().getItems().size());
    }

    /** The vehicle status list, the vehicle's row, the sheet's live action. */
    private SingleVehicleActivity openFromVehicleList(MainActivity main, String number) throws Exception {
        main.onScreenIdClicked("1243");
        driver.runFor(2500);
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.ed_search).getActionView()).setQuery(number, false);
        driver.runFor(500);
        ((RecyclerView) main.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.runFor(500);
        main.getSupportFragmentManager().findFragmentByTag("TAG").requireView().findViewById(R.id.tv_live_map).performClick();
        SingleVehicleActivity single = (SingleVehicleActivity) driver.follow(3000);
        driver.runFor(2500);
        return single;
    }

    @Test
    public void fromTheVehicleListTheCarSitsAtItsLivePositionAndNavigationLeadsThere() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("admin", "admin123");
        // Positions are collected from the live map first, so the car on the single view can be
        // checked against where the live map placed it.
        List<String> live = vehicleTitles(openLiveMap(main));
        SingleVehicleActivity single = openFromVehicleList(main, "MH12AB1234");
        Marker car = null;
        // The last Marker among the overlays is taken as the car.
        for (Object o : single.mOsmMap.getOverlays()) if (o instanceof Marker) car = (Marker) o;
        String position = car.getPosition().getLatitude() + "," + car.getPosition().getLongitude();
        assertTrue(position, live.contains(position));
        // The map is centred on the car to within 1e-4 degrees in each coordinate.
        assertEquals(car.getPosition().getLatitude(), single.mOsmMap.getMapCenter().getLatitude(), 1e-4);
        assertEquals(car.getPosition().getLongitude(), single.mOsmMap.getMapCenter().getLongitude(), 1e-4);

        single.findViewById(R.id.fabNavigation).performClick();
        // The navigation intent uses the same "latitude,longitude" text as the car's position.
        assertEquals("google.navigation:q=" + position, shadowOf(single).getNextStartedActivity().getDataString());
    }

    @Test
    public void singleVehicleMapTypeTrafficAndImmobilizeControls() throws Exception {
        SingleVehicleActivity single = (SingleVehicleActivity) openFromSearch(driver.loginAs("admin", "admin123"), "MH12AB1234");
        // Settings changed on the screen are read back through a SessionHelper built on the app
        // context.
        SessionHelper session = new SessionHelper(driver.app);
        single.findViewById(R.id.ivMapType).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list item 1 stores position 2, so the stored value is not the list index.
        types.getListView().performItemClick(null, 1, 1);
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
        assertEquals(2, session.getMapTypePosition());   // satellite

        // The traffic button flips the stored flag, whatever it was before the click.
        boolean traffic = session.isTrafficLayer();
        single.findViewById(R.id.ivTraffic).performClick();
        assertEquals(!traffic, session.isTrafficLayer());

        single.findViewById(R.id.ivImmobilize).performClick();
        ImmobilizeActivity immobilize = (ImmobilizeActivity) driver.follow(3000);
        driver.runFor(1500);
        // The immobilize screen is titled with the vehicle number and shows both panels for the
        // admin.
        assertEquals("MH12AB1234", immobilize.getSupportActionBar().getTitle());
        assertEquals(android.view.View.VISIBLE, immobilize.findViewById(R.id.panel_IMB).getVisibility());
        assertEquals(android.view.View.VISIBLE, immobilize.findViewById(R.id.panel_SEC).getVisibility());
    }
}
