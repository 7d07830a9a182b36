/*
 * Stores an ItemEventListener in a binder stub built with the polygon-click listener interface
 * descriptor and the value 3.
 */
package app.maps.wrapper;

import maplisteners.ItemEventListener;

import mapsinternal.PolygonStubBase;

public final class PolygonClickListenerStub extends PolygonStubBase {
    public final ItemEventListener listener;

    public PolygonClickListenerStub(ItemEventListener itemEventListener) {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener", 3);
        this.listener = itemEventListener;
    }
}
