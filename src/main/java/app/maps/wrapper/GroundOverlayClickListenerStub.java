/*
 * Adapts an ItemEventListener to a binder stub for the ground-overlay click listener interface,
 * keeping the listener in a final public field.
 */
package app.maps.wrapper;

import maplisteners.ItemEventListener;

import mapsinternal.GroundOverlayStubBase;

public final class GroundOverlayClickListenerStub extends GroundOverlayStubBase {
    public final ItemEventListener listener;

    public GroundOverlayClickListenerStub(ItemEventListener itemEventListener) {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 3);
        this.listener = itemEventListener;
    }
}
