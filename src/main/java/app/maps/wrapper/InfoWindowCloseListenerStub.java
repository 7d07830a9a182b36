/*
 * Stores an ItemEventListener inside a binder stub whose base class receives the info-window close
 * listener descriptor and the value 3.
 */
package app.maps.wrapper;

import maplisteners.ItemEventListener;

import mapsinternal.InfoWindowCloseStubBase;

public final class InfoWindowCloseListenerStub extends InfoWindowCloseStubBase {
    public final ItemEventListener listener;

    public InfoWindowCloseListenerStub(ItemEventListener itemEventListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener", 3);
        this.listener = itemEventListener;
    }
}
