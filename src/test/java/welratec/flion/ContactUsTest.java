/*
 * Checks the contact screen, opened from MainActivity by screen id 006600, against the support
 * block of the first reseller in the server's data. Tests may edit that block before login. Each
 * tap is read back from Robolectric's record of started activities, so no handling app has to
 * exist, except in the one test that turns activity checking on.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.flion.ui.activity.ContactUsActivity;
import welratec.flion.ui.activity.MainActivity;
import welratec.startupvts.R;

/** Contact us (drawer 006600): the support details login saved, and the mail / WhatsApp / dial taps. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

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
     * Edits to this object must come before open(), because the screen shows the details saved at
     * login.
     */
    private JsonObject support() {
        return driver.server.data().getAsJsonArray("resellers").get(0).getAsJsonObject().getAsJsonObject("support");
    }

    private Activity open() throws Exception {
        MainActivity main = (MainActivity) driver.loginAs("driver", "driver123");
        main.onScreenIdClicked("006600");
        Activity contact = driver.follow(3000);
        assertTrue(contact instanceof ContactUsActivity);
        return contact;
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each tap sees only its
     * own. It returns null when the tap started nothing, which the empty-row test relies on.
     */
    private static Intent tap(Activity contact, int id) {
        contact.findViewById(id).performClick();
        return shadowOf(contact).getNextStartedActivity();
    }

    @Test
    public void showsTheSupportDetailsFromLoginAndEachTapStartsItsIntent() throws Exception {
        Activity contact = open();
        JsonObject s = support();
        assertTrue(AppDriver.visibleTexts(contact).containsAll(java.util.Arrays.asList(
                s.get("name").getAsString(), s.get("email").getAsString(), s.get("whatsapp").getAsString(), s.get("call").getAsString())));

        Intent mail = tap(contact, R.id.tvSupportEmail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + s.get("email").getAsString(), String.valueOf(mail.getData()));
        Intent whatsApp = tap(contact, R.id.viewWhatsAppClick);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=" + s.get("whatsapp").getAsString(), String.valueOf(whatsApp.getData()));
        Intent dial = tap(contact, R.id.tvSupportMobile);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + s.get("call").getAsString(), String.valueOf(dial.getData()));
    }

    @Test
    public void emptyRowsDoNothingAndAnEmptyWhatsAppIsHidden() throws Exception {
        // Blank email and WhatsApp values are set in the server's data before login. The email row
        // must then start nothing, and the WhatsApp row must be hidden.
        support().addProperty("email", "");
        support().addProperty("whatsapp", "");
        Activity contact = open();
        assertNull(tap(contact, R.id.tvSupportEmail));
        assertEquals(View.GONE, contact.findViewById(R.id.tvSupportWhatsApp).getVisibility());
    }

    @Test
    public void tappingThePictureShowsItFullScreenAndBackClosesIt() throws Exception {
        Activity contact = open();
        contact.findViewById(R.id.ivSupportPersonProfile).performClick();
        assertEquals(View.VISIBLE, contact.findViewById(R.id.panelImageFullScreen).getVisibility());
        // The first back press closes the full-screen picture and must not finish the activity.
        contact.onBackPressed();
        assertEquals(View.GONE, contact.findViewById(R.id.panelImageFullScreen).getVisibility());
        assertTrue(!contact.isFinishing());
    }

    @Test
    public void tappingTheMailWithNoMailAppKeepsTheScreenOpen() throws Exception {
        Activity contact = open();
        // With checkActivities on, Robolectric throws when an intent resolves to no activity. The
        // test passes only if the screen copes with that and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app on the device handles mailto
        contact.findViewById(R.id.tvSupportEmail).performClick();
        driver.runFor(300);
        assertFalse(contact.isFinishing());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.tvSupportEmail).getVisibility());
    }
}
