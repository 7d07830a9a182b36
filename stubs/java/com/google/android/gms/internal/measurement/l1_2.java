package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's measurement client (no registry serves Firebase): runs each task here and keeps the user properties that they set. */
public final class l1_2 {
    public final Map<String, String> userProperties = new HashMap<>();

    public void b(w0_2 task) {
        task.run();
    }

    void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Log.d("FirebaseAnalytics", "user property " + name + "=" + value);
    }
}
