/*
 * Keeps a DragListener in a binder stub constructed with the marker-drag listener interface
 * descriptor and the value 3.
 */
package app.maps.wrapper;

import maplisteners.DragListener;

import mapsinternal.MarkerDragStubBase;

public final class MarkerDragListenerStub extends MarkerDragStubBase {
    public final DragListener listener;

    public MarkerDragListenerStub(DragListener dragListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener", 3);
        this.listener = dragListener;
    }
}
