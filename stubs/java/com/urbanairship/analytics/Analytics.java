package com.urbanairship.analytics;

import android.util.Log;

import java.util.Map;

/** Stand-in for Airship's analytics (Airship is not served here): screens and custom events go to the log under "Airship", nothing is sent. */
public final class Analytics {
    static final String TAG = "Airship";

    /** Tracks the screen now shown (Airship's trackScreen, as the compiled callers name it). */
    public void h(String screen) {
        Log.i(TAG, "screen " + screen);
    }

    public void addEvent(String name, String value, Map<String, Object> properties) {
        Log.i(TAG, "event " + name + (value == null ? "" : " value=" + value) + " " + properties);
    }
}
