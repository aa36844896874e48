/*
 * Feeds push messages to FireBaseMessagingReceiver by building and starting it as a service with a
 * MESSAGING_EVENT intent whose string extras are the message data, then inspects the posted
 * notifications, their channels, their tap and full-screen intents, the app's broadcasts and
 * started services. Every test starts logged in as driver. The tests send alert_type 1 for an
 * announcement with a picture, 2 for a parking violation, 3 for an expiry and 5 for a general
 * alert, each with its own expected screen. Two tests first flip an alert switch in Settings, and
 * the last checks that a token passed to onNewToken is what the next login stores on the server.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import welratec.flion.fcm.FireBaseMessagingReceiver;
import welratec.flion.fcm.NotificationTextToSpeechService;
import welratec.flion.ui.activity.AlertActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.ui.parkingmode.ParkingViolationActivity;
import welratec.startupvts.R;

/** Push messages delivered to FireBaseMessagingReceiver the way the push service starts it. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private AppDriver driver;
    private MainActivity main;
    private NotificationManager manager;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
        main = (MainActivity) driver.loginAs("driver", "driver123");
        manager = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    /** Key/value pairs of the message's data. */
    private void deliver(String... kv) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments are read as key/value pairs; an odd count would read past the end of the
        // array.
        for (int i = 0; i < kv.length; i += 2) intent.putExtra(kv[i], kv[i + 1]);
        // Starting the built service with the intent mirrors how the push service starts it.
        Robolectric.buildService(FireBaseMessagingReceiver.class, intent).create().startCommand(0, 1);
    }

    private Notification posted(String channel) {
        // First notification on the channel, or null; the channel id equals the message's sound
        // value except for parking, which has its own channel.
        for (Notification n : shadowOf(manager).getAllNotifications()) if (channel.equals(n.getChannelId())) return n;
        return null;
    }

    private static Intent tap(Notification n) {
        // The saved intent is the activity a tap on the notification would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        // Actions of all broadcasts the application has sent, in order.
        for (Intent i : shadowOf((android.app.Application) driver.app).getBroadcastIntents()) actions.add(i.getAction());
        return actions;
    }

    @Test
    public void announcementShowsItsPictureOnItsSoundChannelAndOpensAlerts() throws Exception {
        deliver("title", "Depot closed", "body", "Depot closed on Sunday", "sound", "siren", "alert_type", "1",
                "attachment_url", driver.server.baseUrl() + "jsp/showimage.jsp?imageId=3");
        Notification n = posted("siren");
        assertEquals("Depot closed", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(n.extras.containsKey(Notification.EXTRA_PICTURE));
        assertEquals(AlertActivity.class.getName(), tap(n).getComponent().getClassName());
        assertTrue(tap(n).getBooleanExtra("isAnnouncementFromNotification", false));
        assertTrue(broadcasts().contains("announcementData"));
        NotificationChannel channel = manager.getNotificationChannel("siren");
        // The channel named after the sound plays the raw resource of that name.
        assertEquals("android.resource://welratec.startupvts/raw/siren", String.valueOf(channel.getSound()));
    }

    @Test
    public void parkingViolationGoesFullScreenToTheViolationScreen() throws Exception {
        deliver("title", "Parking", "body", "MH12AB1234 moved", "sound", "alert_boop_parking", "alert_type", "2",
                "vehicle_id", "3", "vehicle_no", "MH12AB1234");
        // The parking alert uses its own channel rather than the one named by sound.
        Notification n = posted("welratec.startupvts_parking_notification_id");
        Intent full = shadowOf(n.fullScreenIntent).getSavedIntent();
        assertEquals(ParkingViolationActivity.class.getName(), full.getComponent().getClassName());
        // The message's string "3" arrives as an int extra on the violation intent.
        assertEquals(3, full.getIntExtra("parking_vehicle_id", 0));
        assertEquals("MH12AB1234", full.getStringExtra("parking_vehicle_number"));
        assertTrue(broadcasts().contains("parkingData"));
    }

    @Test
    public void tappingTheExpiryNotificationShowsTheExpiryList() throws Exception {
        for (com.google.gson.JsonElement v : driver.server.data().getAsJsonArray("vehicles"))
            if (v.getAsJsonObject().get("id").getAsInt() == 1) v.getAsJsonObject().addProperty("expiry_days", 3);
        deliver("title", "Expiry", "body", "MH12AB1234 expires in 3 days", "sound", "siren", "alert_type", "3");
        assertTrue(broadcasts().contains("objectExpiry"));
        // Starting the tap intent leads on to MainActivity, which follow picks up.
        driver.start(tap(posted("siren")));
        Activity next = driver.follow(3000);
        assertTrue(next instanceof MainActivity);
        driver.runFor(1500);
        assertTrue(AppDriver.visibleTexts(next).contains(next.getString(R.string.drawer_2525)));
        assertEquals(1, ((RecyclerView) next.findViewById(R.id.rvVehicleList)).getAdapter().getItemCount());
    }

    @Test
    public void otherAlertOpensAlertsFromNotificationWhichLeadToTheMainScreen() throws Exception {
        deliver("title", "Overspeed", "body", "MH12AB1234 at 82 km/h", "sound", "siren", "alert_type", "5",
                "vehicle_id", "3", "vehicle_no", "MH12AB1234");
        Intent open = tap(posted("siren"));
        assertEquals(AlertActivity.class.getName(), open.getComponent().getClassName());
        // Pressing back on the alerts opened from a notification leads to the main screen.
        driver.start(open).onBackPressed();
        assertTrue(driver.follow(3000) instanceof MainActivity);
    }

    /** Opens Settings' alert switches and taps the given switch. */
    private void tapSwitchInSettings(int switchId) throws Exception {
        main.onScreenIdClicked("002200");
        driver.runFor(300);
        ((RecyclerView) main.findViewById(R.id.rv_settings)).getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(switchId).performClick();
    }

    @Test
    public void notificationsSwitchedOffInSettingsPostNothing() throws Exception {
        tapSwitchInSettings(R.id.sw_notification);
        deliver("title", "Overspeed", "body", "MH12AB1234 at 82 km/h", "sound", "siren", "alert_type", "5");
        // With notifications off, the message is handled but nothing is posted.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void soundSwitchedOffInSettingsGivesASilentChannel() throws Exception {
        tapSwitchInSettings(R.id.sw_sound);
        deliver("title", "Overspeed", "body", "MH12AB1234 at 82 km/h", "sound", "siren", "alert_type", "5");
        assertTrue(posted("siren") != null);
        // With sound off, the channel still exists but has no sound.
        assertNull(manager.getNotificationChannel("siren").getSound());
    }

    @Test
    public void voiceMessageIsSpokenByTheTextToSpeechService() throws Exception {
        // The sound value "Voice Notification" makes the receiver start the text-to-speech service
        // instead of playing a channel sound.
        deliver("title", "Overspeed", "body", "MH12AB1234 at 82 km/h", "sound", "Voice Notification", "alert_type", "5",
                "voice_msg", "Vehicle MH12AB1234 is overspeeding");
        Intent started = shadowOf((android.app.Application) driver.app).getNextStartedService();
        assertEquals(NotificationTextToSpeechService.class.getName(), started.getComponent().getClassName());
        NotificationTextToSpeechService tts =
                Robolectric.buildService(NotificationTextToSpeechService.class, started).create().startCommand(0, 1).get();
        // onInit is called directly with SUCCESS so the service speaks the queued message.
        tts.onInit(TextToSpeech.SUCCESS);
        assertEquals("Vehicle MH12AB1234 is overspeeding",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void newTokenIsTheOneTheNextLoginSends() throws Exception {
        // The service is built without an intent only to hand it the new token.
        Robolectric.buildService(FireBaseMessagingReceiver.class).create().get().onNewToken("token-7");
        // Screen "001100" leaves the main screen, so the following loginAs goes through a new
        // login.
        main.onScreenIdClicked("001100");
        driver.follow(1000);
        driver.loginAs("driver", "driver123");
        // Index 1 of "users" is the driver's record, as the next assertion confirms.
        com.google.gson.JsonObject user = driver.server.data().getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("driver", user.get("login").getAsString());
        assertEquals("token-7", user.get("fcm_key").getAsString());
    }
}
