/*
 * Adapts an ItemEventListener to a binder stub whose base is built with the circle-click listener
 * interface descriptor and the value 3.
 */
package app.maps.wrapper;

import maplisteners.ItemEventListener;

import mapsinternal.CircleStubBase;

public final class CircleClickListenerStub extends CircleStubBase {
    public final ItemEventListener listener;

    public CircleClickListenerStub(ItemEventListener itemEventListener) {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener", 3);
        this.listener = itemEventListener;
    }
}
