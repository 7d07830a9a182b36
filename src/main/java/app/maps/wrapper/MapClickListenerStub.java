/*
 * Holds a MapEventListener in a binder stub whose base constructor receives the map-click listener
 * interface descriptor and 3.
 */
package app.maps.wrapper;

import maplisteners.MapEventListener;

import mapsinternal.MapClickStubBase;

public final class MapClickListenerStub extends MapClickStubBase {
    public final MapEventListener listener;

    public MapClickListenerStub(MapEventListener mapEventListener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 3);
        this.listener = mapEventListener;
    }
}
