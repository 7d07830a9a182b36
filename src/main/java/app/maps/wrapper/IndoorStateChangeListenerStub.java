/*
 * Holds an IndoorListener in a binder stub whose base class is set up with the indoor-state-change
 * listener interface descriptor.
 */
package app.maps.wrapper;

import maplisteners.IndoorListener;

import mapsinternal.IndoorStubBase;

public final class IndoorStateChangeListenerStub extends IndoorStubBase {
    public final IndoorListener listener;

    public IndoorStateChangeListenerStub(IndoorListener indoorListener) {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener", 3);
        this.listener = indoorListener;
    }
}
