/*
 * Extends WakefulBroadcastReceiver but ignores every broadcast it receives.
 */
package com.renvodex.android.te2.maps.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Broadcast receiver for geofence events.
 */
public class GeofenceEventReceiver extends WakefulBroadcastReceiver {
    /**
     * Returns immediately without reading the context or the intent.
     */
    @Override @Deprecated
    public void onReceive(Context context, Intent intent) {
        // no-op
    }
}
