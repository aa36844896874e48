package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.flion.extra.Constants;
import welratec.flion.extra.SessionHelper;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.parkingmode.ParkingMapActivity;
import welratec.flion.ui.parkingmode.ParkingViolationActivity;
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
        RecyclerView list = map.findViewById(R.id.rvObject);
        java.util.List<?> items = ((welratec.flion.widget.BaseRecyclerAdapter<?, ?>) list.getAdapter()).getFilteredItems();
        for (int i = 0; i < items.size(); i++) {
            if (((welratec.flion.models.ParkingObjectBean) items.get(i)).getObjectNumber().equals(vehicleNo)) {
                list.scrollToPosition(i);
                driver.runFor(200);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private JsonObject vehicle(int id) {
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
        assertEquals(2, ((RecyclerView) map.findViewById(R.id.rvObject)).getAdapter().getItemCount());

        View stopped = null;
        for (String no : new String[]{"MH12AB1234", "MH12EF9012"})
            if (row(map, no).findViewById(R.id.checkBox).getVisibility() == View.VISIBLE) stopped = row(map, no);
        assertNotNull("a stopped vehicle can be parked", stopped);
        String no = ((TextView) stopped.findViewById(R.id.tvObjectNo)).getText().toString();
        ((CheckBox) stopped.findViewById(R.id.checkBox)).performClick();
        driver.runFor(1500);
        int id = no.equals("MH12AB1234") ? 1 : 3;
        assertTrue(vehicle(id).get("parking").getAsBoolean());
        assertTrue(new SessionHelper(driver.app).getParkingObjectIds().contains(String.valueOf(id)));

        Activity again = driver.start(new Intent(driver.app, ParkingMapActivity.class));
        driver.runFor(2500);
        assertTrue(((CheckBox) row(again, no).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void violationScreenLeadsToTheMapWithTheVehicleMarked() throws Exception {
        driver.loginAs("driver", "driver123");
        Activity violation = driver.start(new Intent(driver.app, ParkingViolationActivity.class)
                .putExtra("parking_vehicle_id", 1).putExtra("parking_vehicle_number", "MH12AB1234"));
        driver.runFor(300);
        assertTrue(AppDriver.visibleTexts(violation).contains("MH12AB1234"));
        violation.findViewById(R.id.btnParkingMap).performClick();
        Activity map = driver.follow(5000);
        assertTrue(map instanceof ParkingMapActivity);
        driver.runFor(2500);
        assertEquals(1f, row(map, "MH12AB1234").findViewById(R.id.blinkView).getAlpha(), 0f);
        assertEquals(0f, row(map, "MH12EF9012").findViewById(R.id.blinkView).getAlpha(), 0f);

        // A parking push's broadcast marks the other vehicle too.
        map.sendBroadcast(new Intent("parkingData").setPackage(map.getPackageName()).putExtra("parking_vehicle_id", 3));
        driver.runFor(1000);
        assertEquals(1f, row(map, "MH12EF9012").findViewById(R.id.blinkView).getAlpha(), 0f);
    }
}
