/*
 * Keeps a MapEventListener in a binder stub built with the map-loaded callback interface
 * descriptor and the value 3.
 */
package app.maps.wrapper;

import maplisteners.MapEventListener;

import mapsinternal.MapLoadedStubBase;

public final class MapLoadedCallbackStub extends MapLoadedStubBase {
    public final MapEventListener listener;

    public MapLoadedCallbackStub(MapEventListener mapEventListener) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 3);
        this.listener = mapEventListener;
    }
}
