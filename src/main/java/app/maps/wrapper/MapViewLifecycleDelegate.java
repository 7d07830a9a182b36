/*
 * Creates the remote map fragment delegate for a container view and holds work back until that
 * delegate exists. onCreate runs a PendingCallback at once when the delegate is present. Otherwise
 * it queues the callback, merges any saved-state bundle, calls MapsInitializer.initialize and asks
 * the creator for a fragment binder. On success the DelegateCreator is handed a
 * MapFragmentDelegate, and each stored ReadyListener is then passed to delegate.getMapAsync.
 * createErrorView builds a fallback layout describing the Play services status, and
 * removeCallbacksAbove trims queued callbacks by level.
 */
package app.maps.wrapper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poidetails.MapsDelegateProvider;

import availability.ApiAvailability;
import availability.ApiVersions;

import clicks.ErrorResolutionClickListener;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import creators.DelegateCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import maplisteners.ReadyListener;

import mapsinternal.MapFragmentBinder;
import mapsinternal.MapsCreator;

import services.ErrorStrings;

import wrappers.ContextWrapper;
import wrappers.PendingCallback;

public final class MapViewLifecycleDelegate {
    public final ViewGroup container;
    public final Context context;
    public final GoogleMapOptions options;
    /**
     * Callbacks waiting for the delegate, oldest first; the list is created lazily in onCreate and
     * is null until then.
     */
    public LinkedList<PendingCallback> pendingCallbacks;
    /**
     * Accumulated saved state: a clone of the first non-null bundle, with later bundles merged in
     * through putAll.
     */
    public Bundle savedState;
    /**
     * Set to delegateCreator on each onCreate call that gets past the early return.
     */
    public DelegateCreator activeCreator;
    public final DelegateCreator delegateCreator = new DelegateCreator(this, 22);
    /**
     * ReadyListeners held until a delegate exists; onCreate replays them and then clears the list
     * after a successful creation.
     */
    public final ArrayList readyCallbacks = new ArrayList();
    /**
     * Null until creation succeeds; onCreate tests it to choose between running a callback and
     * queuing it.
     */
    public MapFragmentDelegate delegate = null;

    public MapViewLifecycleDelegate(ViewGroup viewGroup, Context context, GoogleMapOptions googleMapOptions) {
        this.container = viewGroup;
        this.context = context;
        this.options = googleMapOptions;
    }

    /**
     * Builds a vertical LinearLayout inside the map view holding a title TextView and, when a
     * resolution Intent exists, a button wired to an ErrorResolutionClickListener for that intent.
     */
    public static void createErrorView(MapView2 mapView2) {
        ApiAvailability apiAvailability = ApiAvailability.INSTANCE;
        Context context = mapView2.getContext();
        // The Play services status, checked against ApiVersions.MIN_VERSION, supplies both texts
        // and the resolution intent.
        int isGooglePlayServicesAvailable = apiAvailability.isGooglePlayServicesAvailable(context, ApiVersions.MIN_VERSION);
        String errorTitle = ErrorStrings.getErrorTitle(context, isGooglePlayServicesAvailable);
        String errorMessage = ErrorStrings.getErrorMessage(context, isGooglePlayServicesAvailable);
        LinearLayout linearLayout = new LinearLayout(mapView2.getContext());
        // Orientation 1 is LinearLayout.VERTICAL, so the title sits above the button.
        linearLayout.setOrientation(1);
        // -2 is WRAP_CONTENT for both width and height.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        mapView2.addView(linearLayout);
        TextView textView = new TextView(mapView2.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorTitle);
        linearLayout.addView(textView);
        Intent errorResolutionIntent = apiAvailability.getErrorResolutionIntent(isGooglePlayServicesAvailable, context, null);
        // When getErrorResolutionIntent returns null, no button is added and only the title shows.
        if (errorResolutionIntent != null) {
            Button button = new Button(context);
            button.setId(16908313);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(errorMessage);
            linearLayout.addView(button);
            button.setOnClickListener(new ErrorResolutionClickListener(context, errorResolutionIntent));
        }
    }

    /**
     * Runs pendingCallback immediately if the delegate already exists; otherwise queues it and
     * tries to create the delegate. Example: a first call with no delegate and bundle B queues the
     * callback, sets savedState to a clone of B and attempts creation. A later call made after the
     * delegate is set runs its callback directly and ignores its bundle.
     */
    public final void onCreate(Bundle bundle, PendingCallback pendingCallback) {
        MapFragmentDelegate mapFragmentDelegate = this.delegate;
        if (mapFragmentDelegate != null) {
            pendingCallback.run();
            return;
        }
        // The queue is made on first need; callbacks are appended in call order.
        if (this.pendingCallbacks == null) {
            this.pendingCallbacks = new LinkedList<>();
        }
        this.pendingCallbacks.add(pendingCallback);
        // Cloning the first bundle keeps later puts on the caller's bundle out of savedState; each
        // later bundle overwrites matching keys through putAll.
        if (bundle != null) {
            Bundle bundle2 = this.savedState;
            if (bundle2 == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                bundle2.putAll(bundle);
            }
        }
        DelegateCreator delegateCreator = this.delegateCreator;
        this.activeCreator = delegateCreator;
        if (delegateCreator == null || this.delegate != null) {
            return;
        }
        try {
            Context context = this.context;
            boolean initialized = MapsInitializer.initialized;
            // Initialisation runs under the MapsInitializer class lock, serialising it with any
            // other code locked on that class.
            synchronized (MapsInitializer.class) {
                MapsInitializer.initialize(context);
            }
            MapsCreator creator = MapsDelegateProvider.getCreator(this.context);
            // The context is wrapped before it is passed to the creator, together with the options
            // given at construction.
            MapFragmentBinder createMapFragmentDelegate = creator.createMapFragmentDelegate(new ContextWrapper(context), this.options);
            // A null binder leaves the delegate unset and readyCallbacks untouched, so the queued
            // callback waits for a later attempt.
            if (createMapFragmentDelegate != null) {
                delegateCreator.onCreated(new MapFragmentDelegate(this.container, createMapFragmentDelegate));
                // Listeners registered before creation are forwarded now in insertion order, and
                // the list is then cleared so none is sent twice.
                Iterator it2 = this.readyCallbacks.iterator();
                while (it2.hasNext()) {
                    this.delegate.getMapAsync((ReadyListener) it2.next());
                }
                this.readyCallbacks.clear();
            }
        } catch (RemoteException e11) {
            throw new RuntimeRemoteException(e11);
        } catch (GooglePlayServicesNotAvailableException unused) {
        }
    }

    /**
     * Pops callbacks from the tail while the last one's level is at least i11, stopping at the
     * first lower level. Example: levels [1, 3, 5] with i11 = 3 remove 5 and then 3, leaving [1].
     * Levels [5, 1] with i11 = 3 remove nothing, because the tail is 1. Requires pendingCallbacks
     * to be non-null, which holds only after onCreate has reached the point that creates the list.
     */
    public final void removeCallbacksAbove(int i11) {
        while (!this.pendingCallbacks.isEmpty() && this.pendingCallbacks.getLast().getLevel() >= i11) {
            this.pendingCallbacks.removeLast();
        }
    }
}
