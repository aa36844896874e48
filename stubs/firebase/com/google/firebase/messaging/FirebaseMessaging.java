// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the real SDK needs Firebase's servers
// and Play services): it makes a device token locally, keeps it in the app's SharedPreferences so
// it survives restarts, and hands it out through a real, already-completed Task.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS = "firebase_messaging_standin";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    // Used only when no application context can be found (the token then lasts for this process).
    private String memoryToken;

    private FirebaseMessaging() {
    }

    /**
     * No FirebaseApp is needed here, unlike the real SDK, which throws IllegalStateException when
     * the default app is not initialized.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device token; the first call makes one and later calls return the same one. */
    public Task<String> getToken() {
        return Tasks.forResult(loadOrCreateToken());
    }

    private synchronized String loadOrCreateToken() {
        Context context = currentApplication();
        if (context == null) {
            if (memoryToken == null) memoryToken = newToken();
            return memoryToken;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null || token.isEmpty()) {
            token = memoryToken != null ? memoryToken : newToken();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        memoryToken = token;
        return token;
    }

    private static String newToken() {
        return "local-" + UUID.randomUUID().toString().replace("-", "");
    }

    // The real SDK finds the app through its own start-up provider; this asks the framework.
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Exception e) {
            return null;
        }
    }
}
