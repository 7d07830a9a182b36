package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/** Stand-in for Firebase Performance's Trace: measures the time between start and stop and logs it. */
public final class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt >= 0) {
            Log.d("Trace", name + " took " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            startedAt = -1;
        }
    }
}
