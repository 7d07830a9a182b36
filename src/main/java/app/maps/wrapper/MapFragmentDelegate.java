/*
 * Wraps a map fragment binder together with its container view group, which must be non-null.
 * getMapAsync wraps the caller's ReadyListener in a MapReadyCallbackStub and hands that binder to
 * the remote side in a one-way transaction with code 9. A RemoteException becomes a
 * RuntimeRemoteException.
 */
package app.maps.wrapper;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import binders.RemoteBinder;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import maplisteners.ReadyListener;

import mapsinternal.MapFragmentBinder;

import parcels.ParcelUtils;

public final class MapFragmentDelegate {
    public final ViewGroup container;
    public final MapFragmentBinder delegate;
    public View view;

    public MapFragmentDelegate(ViewGroup viewGroup, MapFragmentBinder mapFragmentBinder) {
        this.delegate = mapFragmentBinder;
        // Only the container is null-checked; the binder is assigned before this check without
        // one.
        if (viewGroup == null) {
            throw new NullPointerException("null reference");
        }
        this.container = viewGroup;
    }

    public final void getMapAsync(ReadyListener readyListener) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteBinder remote = this.delegate;
            // A fresh stub is made on every call, so each listener gets its own callback binder.
            MapReadyCallbackStub callbackStub = new MapReadyCallbackStub(readyListener);
            Parcel obtainParcel = remote.obtainParcel();
            ParcelUtils.writeStrongBinder(obtainParcel, callbackStub);
            remote.transactOneway(obtainParcel, 9);
        } catch (RemoteException e11) {
            throw new RuntimeRemoteException(e11);
        }
    }
}
