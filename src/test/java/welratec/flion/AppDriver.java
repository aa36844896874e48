package welratec.flion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the app in Robolectric as a person would: the stand-in server up, the app's "baseUrl" setting pointed at it,
 * the launcher activity started, and every activity the app starts followed. Used by the start command and tests.
 */
public class AppDriver {

    public final StubServer server;
    public final Context app;
    /**
     * Controllers in start order: the last is current(), and stop() tears them down newest first.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private int screenshots;

    static {
        // Retrofit hands Call callbacks to the main thread only on Android, which it knows by the VM name; under
        // Robolectric it would call back on OkHttp's threads. Its platform is fixed when first loaded: load it so.
        String vm = System.getProperty("java.vm.name");
        // Holds only while Retrofit's Platform class initialises. The finally below puts the real
        // VM name back even if loading fails.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true runs static initialisation now, while the VM name still reads Dalvik.
            // Without it, Platform could first be loaded later and pick the non-Android platform.
            Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public AppDriver() throws Exception {
        // Each test is a fresh process for the app: its process-wide singletons start empty.
        java.lang.reflect.Field session = welratec.flion.extra.SessionHelper.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        // Reset together with the session so nothing from an earlier test's server carries over;
        // stop() resets it again.
        welratec.flion.remote.MyRetrofit.reset();
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // A device has an Android id; Robolectric's has none until one is set.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "robolectric0001");
        // commit writes synchronously, so the activity started next already reads the stub
        // server's URL.
        app.getSharedPreferences("smStartGpsVTS", Context.MODE_PRIVATE).edit()
                .putString("baseUrl", server.baseUrl()).commit();
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work: the class is looked up from the component name, and an
        // intent without a component fails here.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    public Activity current() {
        // Throws when nothing has been started yet. A screen the app finished itself still counts
        // as current.
        return controllers.get(controllers.size() - 1).get();
    }

    /**
     * Behind the activation screen: activates against the stand-in, logs in through the login screen and returns
     * the screen login opens (MainActivity for a valid user).
     */
    public Activity loginAs(String id, String password) throws Exception {
        new welratec.flion.extra.SessionHelper(app).saveActivationDetails("startupgps", "stand-in", "localhost", "");
        Activity login = start(new Intent(app, welratec.flion.ui.activity.LoginActivity.class));
        ((android.widget.EditText) login.findViewById(welratec.startupvts.R.id.etLoginId)).setText(id);
        ((android.widget.EditText) login.findViewById(welratec.startupvts.R.id.edPassword)).setText(password);
        login.findViewById(welratec.startupvts.R.id.btn_login).performClick();
        // Returns null when login starts no screen within 15 s, e.g. for a refused password.
        return follow(15000);
    }

    /** Lets the main looper and the app's background calls run for the given time. */
    public void runFor(long millis) throws InterruptedException {
        // Each pass advances the main looper 100 ms of virtual time but sleeps only 20 ms of real
        // time, so the looper clock runs ahead: runFor(1000) makes up to 50 passes, about 5 s of
        // looper time. OkHttp answers on its own threads in real time, so both clocks must move.
        // The do-while runs at least one pass, even for 0 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs until the current activity starts another one, which is then started and returned; null when none
     * was started in time.
     */
    public Activity follow(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            runFor(100);
            // Scans from the newest screen down, because any open screen may have started one, not
            // only the current one. getNextStartedActivity consumes the intent, so each started
            // screen is followed once.
            for (int i = controllers.size() - 1; i >= 0; i--) {
                Intent next = shadowOf(controllers.get(i).get()).getNextStartedActivity();
                if (next != null) {
                    // Robolectric only records started intents; the driver has to build the
                    // activity itself.
                    return start(next);
                }
            }
        }
        return null;
    }

    /** Types a text into the screen's field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text a view of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views of the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view drops its whole subtree, even children marked visible. The
        // traversal is depth-first pre-order, which gives layout order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty text is collected, so empty fields add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen reached (activity, visible texts, latest toast and dialog) and saves its PNG. */
    public void report(Activity activity) throws IOException {
        System.out.println("== " + activity.getClass().getSimpleName() + " " + visibleTexts(activity));
        // The toast and dialog shown here are the latest of the whole test, not necessarily raised
        // by this screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + visibleTexts(dialog.getWindow().getDecorView()));
        }
        View root = activity.getWindow().getDecorView();
        // A decor view that has not been laid out has zero size; createBitmap rejects that, so no
        // picture is saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // The counter prefix keeps files in the order reached, e.g. the third screen gives
            // "03-LoginActivity.png".
            File file = new File(dir, String.format("%02d-%s.png", ++screenshots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen: " + file);
        }
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Closes the app's screens (their timers and polls stop with them), then the stand-in. */
    public void stop() {
        // Screens close newest first, as a back stack would. A screen the app already finished
        // cannot be paused again, and that failure is ignored.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        welratec.flion.remote.MyRetrofit.reset();
        server.stop();
    }
}
