// Stand-in for Firebase Analytics (the real SDK needs Firebase's servers and Play services):
// nothing is sent; the user id and default event parameters are only kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;
    private Bundle defaultEventParameters;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultEventParameters = parameters == null ? null : new Bundle(parameters);
    }
}
