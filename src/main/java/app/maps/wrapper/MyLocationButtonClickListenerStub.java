/*
 * Holds a MapEventListener in a binder stub for the my-location-button click listener interface,
 * handing its descriptor and 3 to the base.
 */
package app.maps.wrapper;

import maplisteners.MapEventListener;

import mapsinternal.MyLocationButtonStubBase;

public final class MyLocationButtonClickListenerStub extends MyLocationButtonStubBase {
    public final MapEventListener listener;

    public MyLocationButtonClickListenerStub(MapEventListener mapEventListener) {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener", 3);
        this.listener = mapEventListener;
    }
}
