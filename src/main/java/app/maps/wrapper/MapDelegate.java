/*
 * Wraps a map delegate binder and turns each method call into a parcel transaction with a fixed
 * code. moveCamera and setMapStyleId send one-way transactions and read no reply. getUiSettings
 * makes a transaction that returns a reply parcel, but only while nothing is cached, and stores
 * the wrapped result in uiSettings for later calls. Every RemoteException is rethrown as the
 * unchecked RuntimeRemoteException, so callers never handle checked exceptions.
 */
package app.maps.wrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binders.RemoteBinder;

import cart.CartSummaryUseCase;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

import mapsinternal.MapDelegateBinder;
import mapsinternal.UiSettingsDelegate;

import parcels.ParcelUtils;

import park.signature.resume.CartRemoteRepository;

import wrappers.CameraUpdate;

public final class MapDelegate {
    /**
     * Cached result of getUiSettings; stays null until that method first completes, after which it
     * is returned without a remote call.
     */
    public CartSummaryUseCase uiSettings;
    public final MapDelegateBinder delegate;

    public MapDelegate(MapDelegateBinder mapDelegateBinder) {
        new HashMap();
        new HashMap();
        // Rejects a null binder up front, so the final delegate field is non-null for every method
        // below.
        if (mapDelegateBinder == null) {
            throw new NullPointerException("null reference");
        }
        this.delegate = mapDelegateBinder;
    }

    public final void moveCamera(CartRemoteRepository cartRemoteRepository) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteBinder remote = this.delegate;
            // The wrapped field must hold a CameraUpdate, or this cast throws ClassCastException
            // before any parcel is obtained.
            CameraUpdate cameraUpdate = (CameraUpdate) cartRemoteRepository.wrapped;
            Parcel obtainParcel = remote.obtainParcel();
            ParcelUtils.writeStrongBinder(obtainParcel, cameraUpdate);
            // Code 4 is sent one-way, so nothing is read back and the call does not wait for a
            // result.
            remote.transactOneway(obtainParcel, 4);
        } catch (RemoteException e11) {
            throw new RuntimeRemoteException(e11);
        }
    }

    public final CartSummaryUseCase getUiSettings() {
        try {
            if (this.uiSettings == null) {
                RemoteBinder remote = this.delegate;
                // The reply to code 25 is read for a single strong binder that backs the UI
                // settings delegate.
                Parcel transactForResult = remote.transactForResult(remote.obtainParcel(), 25);
                IBinder readStrongBinder = transactForResult.readStrongBinder();
                UiSettingsDelegate uiSettingsDelegate = null;
                if (readStrongBinder != null) {
                    // A binder living in the same process yields its local interface directly;
                    // otherwise a UiSettingsDelegate proxy is built over the raw binder.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (queryLocalInterface instanceof UiSettingsDelegate) {
                        uiSettingsDelegate = (UiSettingsDelegate) queryLocalInterface;
                    } else {
                        uiSettingsDelegate = new UiSettingsDelegate(readStrongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                    }
                }
                // The reply parcel is recycled once read; if the binder was null, a null delegate
                // is still wrapped and cached, so later calls will not retry.
                transactForResult.recycle();
                this.uiSettings = new CartSummaryUseCase(uiSettingsDelegate, 6);
            }
            return this.uiSettings;
        } catch (RemoteException e11) {
            throw new RuntimeRemoteException(e11);
        }
    }

    public final void setMapStyleId(String str) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteBinder remote = this.delegate;
            Parcel obtainParcel = remote.obtainParcel();
            // The style id string is the only payload; Parcel.writeString also accepts null.
            obtainParcel.writeString(str);
            remote.transactOneway(obtainParcel, 61);
        } catch (RemoteException e11) {
            throw new RuntimeRemoteException(e11);
        }
    }
}
