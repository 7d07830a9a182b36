/*
 * Wraps a MapEventListener in a binder stub whose base receives the my-location click listener
 * interface descriptor and 3.
 */
package app.maps.wrapper;

import maplisteners.MapEventListener;

import mapsinternal.MyLocationStubBase;

public final class MyLocationClickListenerStub extends MyLocationStubBase {
    public final MapEventListener listener;

    public MyLocationClickListenerStub(MapEventListener mapEventListener) {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener", 3);
        this.listener = mapEventListener;
    }
}
