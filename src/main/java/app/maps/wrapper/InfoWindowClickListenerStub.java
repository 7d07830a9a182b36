/*
 * Wraps an ItemEventListener in a binder stub identified by the info-window click listener
 * descriptor, passing that descriptor and 3 to its base.
 */
package app.maps.wrapper;

import maplisteners.ItemEventListener;

import mapsinternal.InfoWindowClickStubBase;

public final class InfoWindowClickListenerStub extends InfoWindowClickStubBase {
    public final ItemEventListener listener;

    public InfoWindowClickListenerStub(ItemEventListener itemEventListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
        this.listener = itemEventListener;
    }
}
