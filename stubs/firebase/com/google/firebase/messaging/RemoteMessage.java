// Stand-in for Firebase Cloud Messaging's RemoteMessage (the real SDK needs Firebase's servers and
// Play services): the data payload of one push message, built from a Bundle or with the Builder.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    /** Every non-null value of the bundle becomes a data entry, as a string. */
    @SuppressWarnings("deprecation")
    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new LinkedHashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) map.put(key, String.valueOf(value));
            }
        }
        data = Collections.unmodifiableMap(map);
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        /**
         * The recipient is ignored here; the real Builder keeps it.
         */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
