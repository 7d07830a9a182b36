/*
 * Holds a ReadyListener in a binder stub for the map-ready callback interface;
 * MapFragmentDelegate.getMapAsync creates one per call.
 */
package app.maps.wrapper;

import maplisteners.ReadyListener;

import mapsinternal.MapReadyStubBase;

public final class MapReadyCallbackStub extends MapReadyStubBase {
    public final ReadyListener listener;

    public MapReadyCallbackStub(ReadyListener readyListener) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.listener = readyListener;
    }
}
