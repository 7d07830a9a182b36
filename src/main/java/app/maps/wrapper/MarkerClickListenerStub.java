/*
 * Wraps an ItemEventListener in a binder stub whose base class is given the marker-click listener
 * interface descriptor and 3.
 */
package app.maps.wrapper;

import maplisteners.ItemEventListener;

import mapsinternal.MarkerClickStubBase;

public final class MarkerClickListenerStub extends MarkerClickStubBase {
    public final ItemEventListener listener;

    public MarkerClickListenerStub(ItemEventListener itemEventListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3);
        this.listener = itemEventListener;
    }
}
