/*
 * Wraps a MapEventListener in a binder stub for the map long-click listener interface, passing its
 * descriptor and 3 to the base.
 */
package app.maps.wrapper;

import maplisteners.MapEventListener;

import mapsinternal.MapLongClickStubBase;

public final class MapLongClickListenerStub extends MapLongClickStubBase {
    public final MapEventListener listener;

    public MapLongClickListenerStub(MapEventListener mapEventListener) {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener", 3);
        this.listener = mapEventListener;
    }
}
