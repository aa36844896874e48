// Stand-in for Firebase Crashlytics (the real SDK needs Firebase's servers and Play services):
// nothing is uploaded; log lines go to logcat while collection is enabled.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    /**
     * False until set; the real SDK defaults on.
     */
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Adds a line to the crash log. */
    public void log(String message) {
        if (collectionEnabled) Log.d(TAG, String.valueOf(message));
    }
}
