/*
 * Holds what this LocationSource works with: the Activity as a Context, a LocationListener and a
 * LaunchScope. Each is checked non-null on construction and kept for the object's lifetime.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

import app.coroutine.LocationSource;

import app.location2.LocationListener;

import app.ui.compose2.LaunchScope;

import kotlin.jvm.internal.Intrinsics;

import location.mock.MockLocationController;

public final class LocationTracker implements LocationSource {

    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public MockLocationController locationCallback;

    public final Context context;
    public final LocationListener locationListener;
    public final LaunchScope coroutineScope;

    public LocationTracker(Activity activityContext, LocationListener locationListener, LaunchScope mockCoroutineScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationListener, "locationListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mockCoroutineScope, "mockCoroutineScope");
        // Keeps the Activity as a plain Context reference for as long as this tracker lives.
        this.context = activityContext;
        this.locationListener = locationListener;
        this.coroutineScope = mockCoroutineScope;
    }
}
