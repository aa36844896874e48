/*
 * Checks parking mode: a driver opens the parking map through screen "008800", parks a stopped
 * vehicle with its list checkbox, and the choice is stored in the server's vehicle record and in
 * the session, then shown again when a new map instance loads. The second test parks the bus,
 * moves its stored parking spot, reloads the map and replays the server's queued push messages
 * into FireBaseMessagingReceiver, expecting a blinking mark, a full-screen violation notification
 * and a violation screen that leads back to the marked map. row locates a vehicle's list row,
 * vehicle reads a server record by id, and the driver is stopped after each test.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import welratec.flion.extra.Constants;
import welratec.flion.extra.SessionHelper;
import welratec.flion.fcm.FireBaseMessagingReceiver;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.parkingmode.ParkingMapActivity;
import welratec.startupvts.R;

/** Parking mode map and the parking-violation screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    private AppDriver driver;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    /** The list row showing the given vehicle number (scrolled into view), or null. */
    private View row(Activity map, String vehicleNo) throws InterruptedException {
        // The adapter's filtered items are searched because adapter positions refer to them, not
        // to the full list.
        RecyclerView list = map.findViewById(R.id.rvObject);
        java.util.List<?> items = ((welratec.flion.widget.BaseRecyclerAdapter<?, ?>) list.getAdapter()).getFilteredItems();
        for (int i = 0; i < items.size(); i++) {
            if (((welratec.flion.models.ParkingObjectBean) items.get(i)).getObjectNumber().equals(vehicleNo)) {
                // Scrolling first makes the RecyclerView bind a holder for the position; an
                // unbound position yields null.
                list.scrollToPosition(i);
                driver.runFor(200);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private JsonObject vehicle(int id) {
        // Linear scan of the server's "vehicles" array by id; returns null when no record has it.
        for (JsonElement v : driver.server.data().getAsJsonArray("vehicles"))
            if (v.getAsJsonObject().get("id").getAsInt() == id) return v.getAsJsonObject();
        return null;
    }

    @Test
    public void parkingSwitchIsStoredAndKeptAfterTheNextPoll() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("driver", "driver123");
        main.onScreenIdClicked("008800");
        Activity map = driver.follow(5000);
        assertTrue(map instanceof ParkingMapActivity);
        assertTrue(Constants.isActive);
        driver.runFor(2500);
        assertNotNull(row(map, "MH12AB1234"));
        assertNotNull(row(map, "MH12EF9012"));
        // List and cluster renderer must hold the same two vehicles, one entry each.
        assertEquals(2, ((RecyclerView) map.findViewById(R.id.rvObject)).getAdapter().getItemCount());
        assertEquals(2, ((ParkingMapActivity) map).getOsmClusterRender().getItems().size());

        View stopped = null;
        for (String no : new String[]{"MH12AB1234", "MH12EF9012"})
            if (row(map, no).findViewById(R.id.checkBox).getVisibility() == View.VISIBLE) stopped = row(map, no);
        assertNotNull("a stopped vehicle can be parked", stopped);
        String no = ((TextView) stopped.findViewById(R.id.tvObjectNo)).getText().toString();
        ((CheckBox) stopped.findViewById(R.id.checkBox)).performClick();
        driver.runFor(1500);
        // Turns the chosen number into its server id: MH12AB1234 is 1, any other is 3.
        int id = no.equals("MH12AB1234") ? 1 : 3;
        assertTrue(vehicle(id).get("parking").getAsBoolean());
        assertTrue(new SessionHelper(driver.app).getParkingObjectIds().contains(String.valueOf(id)));

        // A fresh map instance reloads from the server, so the checked box below comes from stored
        // state, not from the earlier click.
        Activity again = driver.start(new Intent(driver.app, ParkingMapActivity.class));
        driver.runFor(2500);
        assertTrue(((CheckBox) row(again, no).findViewById(R.id.checkBox)).isChecked());
        deliverPushes();   // parked where it stands: no violation
        driver.runFor(500);
        // blinkView alpha 0 means no violation mark; the violation test expects 1 for the moved
        // vehicle.
        assertEquals(0f, row(again, no).findViewById(R.id.blinkView).getAlpha(), 0f);
    }

    /** Hands the stand-in's queued push messages to the app's receiver, the way the push service starts it. */
    private void deliverPushes() {
        JsonArray pushes = driver.server.data().getAsJsonArray("pushes");
        // A missing "pushes" array delivers nothing instead of throwing.
        for (int i = 0; pushes != null && i < pushes.size(); i++) {
            Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
            for (Map.Entry<String, JsonElement> e : pushes.get(i).getAsJsonObject().getAsJsonObject("data").entrySet())
                message.putExtra(e.getKey(), e.getValue().getAsString());
            // startCommand(0, 1) passes flags 0 and start id 1, as a first start by the system.
            Robolectric.buildService(FireBaseMessagingReceiver.class, message).create().startCommand(0, 1);
        }
    }

    @Test
    public void parkedVehicleThatMovedOpensTheViolationScreenAndIsMarkedOnTheMap() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("driver", "driver123");
        main.onScreenIdClicked("008800");
        Activity map = driver.follow(5000);
        driver.runFor(2500);
        ((CheckBox) row(map, "MH12EF9012").findViewById(R.id.checkBox)).performClick();
        driver.runFor(1500);
        // The bus drives off: the spot setParking stored for it is now about 1 km from its stored position.
        JsonObject bus = vehicle(3);
        // Only vehicle 3's stored parking spot moves, by 0.01 degree of latitude, while its
        // position stays.
        bus.addProperty("park_lat", bus.get("park_lat").getAsDouble() - 0.01);

        Activity polled = driver.start(new Intent(driver.app, ParkingMapActivity.class));
        driver.runFor(2500);
        deliverPushes();
        driver.runFor(1000);
        // The moved bus is marked while the untouched MH12AB1234 is not.
        assertEquals(1f, row(polled, "MH12EF9012").findViewById(R.id.blinkView).getAlpha(), 0f);
        assertEquals(0f, row(polled, "MH12AB1234").findViewById(R.id.blinkView).getAlpha(), 0f);

        NotificationManager manager = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification, the violation alert in this test.
        Notification alert = shadowOf(manager).getAllNotifications().get(0);
        // Starts the activity the full-screen intent holds, as the system would when the alert
        // pops up.
        Activity violation = driver.start(shadowOf(alert.fullScreenIntent).getSavedIntent());
        assertTrue(AppDriver.visibleTexts(violation).contains("MH12EF9012"));
        violation.findViewById(R.id.btnParkingMap).performClick();
        Activity marked = driver.follow(5000);
        driver.runFor(2500);
        // The map opened from the violation screen marks the same vehicle after its own load.
        assertEquals(1f, row(marked, "MH12EF9012").findViewById(R.id.blinkView).getAlpha(), 0f);
    }
}
