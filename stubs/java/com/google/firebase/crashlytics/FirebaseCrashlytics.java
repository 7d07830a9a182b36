/*
 * Stand-in for Firebase Crashlytics (no registry serves Firebase): a crash-report service that is not rebuilt here.
 * It writes what the program reports to the Android log. Only the members that program B's tickets, season passes
 * and shared OkHttp client call.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded exception", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
