/*
 * Pairs an ItemEventListener with a binder stub for the info-window long-click listener interface,
 * whose descriptor string is handed to the base constructor.
 */
package app.maps.wrapper;

import maplisteners.ItemEventListener;

import mapsinternal.InfoWindowLongClickStubBase;

public final class InfoWindowLongClickListenerStub extends InfoWindowLongClickStubBase {
    public final ItemEventListener listener;

    public InfoWindowLongClickListenerStub(ItemEventListener itemEventListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener", 3);
        this.listener = itemEventListener;
    }
}
