/*
 * Two broadcast receivers post the Bluetooth state and the location provider state to live data
 * between start() and stop(). Network details come from the live data shared through
 * NetworkDetailsRepository, which this class updates only in trackSystemState. trackSystemState
 * pushes all three values at once with setValue, so it must run on the main thread. The remaining
 * methods read the current settings and permissions directly on each call.
 */
package com.renvodex.android.te2.tracker.system;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvodex.android.te2.tracker.dataprovider.TrackerDataProvider;
import com.renvodex.android.te2.tracker.system.location.LocationState;
import com.renvodex.android.te2.tracker.system.network.NetworkDetails;
import com.renvodex.android.te2.tracker.system.network.NetworkDetailsLiveData;
import com.renvodex.android.te2.tracker.system.network.NetworkDetailsRepository;
import com.renvodex.android.te2.tracker.system.network.NetworkStateReceiver;
import com.renvodex.te2.core.model.NetworkStatus;

/**
 * Watches the device's Bluetooth, location and network settings and the permissions that the
 * tracker needs, and publishes their state as live data while started.
 */
public class SystemTracker {
    /**
     * The application context is used when there is one, so the receivers registered on it do not
     * keep an activity alive.
     */
    private final Context context;
    private final TrackerDataProvider trackerDataProvider;
    /**
     * Holds no value until the first broadcast or trackSystemState call.
     */
    private final MutableLiveData<Boolean> bluetoothStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<LocationState> locationStateLiveData = new MutableLiveData<>();
    private final NetworkDetailsLiveData networkDetailsLiveData;
    private boolean started;

    /**
     * Reads the adapter's state again rather than the intent extras. postValue delivers the value
     * on the main thread.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bluetoothStateLiveData.postValue(isBluetoothOn());
        }
    };

    /**
     * Any change to the location providers leads to a full new read of the GPS and network
     * providers.
     */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            locationStateLiveData.postValue(readLocationState());
        }
    };

    public SystemTracker(Context context, TrackerDataProvider trackerDataProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.trackerDataProvider = trackerDataProvider;
        // The repository hands out the network live data for this context, so other holders of
        // that same object see the values set here.
        this.networkDetailsLiveData = NetworkDetailsRepository.Companion.getInstance().getNetworkDetailsLiveData(this.context);
    }

    public void start() {
        // The flag keeps the receivers from being registered twice. It also keeps stop() from
        // unregistering receivers that were never registered, which Android rejects with
        // IllegalArgumentException.
        if (started) {
            return;
        }
        started = true;
        context.registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        context.registerReceiver(locationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        context.unregisterReceiver(bluetoothReceiver);
        context.unregisterReceiver(locationReceiver);
    }

    /**
     * Publishes the current Bluetooth, location and network state at once.
     */
    public void trackSystemState() {
        // setValue, unlike postValue, must be called on the main thread.
        bluetoothStateLiveData.setValue(isBluetoothOn());
        locationStateLiveData.setValue(readLocationState());
        networkDetailsLiveData.setValue(NetworkStateReceiver.Companion.readNetworkDetails(context));
    }

    public boolean isStarted() {
        return started;
    }

    public LiveData<Boolean> getBluetoothStateLiveData() {
        return bluetoothStateLiveData;
    }

    public LiveData<LocationState> getLocationStateLiveData() {
        return locationStateLiveData;
    }

    public LiveData<NetworkDetails> getNetworkDetailsLiveData() {
        return networkDetailsLiveData;
    }

    public boolean hasFineLocationPermission() {
        return granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean hasCoarseLocationPermission() {
        return granted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean hasNetworkStatePermission() {
        return granted(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public boolean hasBluetoothPermission() {
        return granted(Manifest.permission.BLUETOOTH);
    }

    public boolean isLocationOn() {
        // Any state other than off counts as on. For example, network provider only gives
        // STATE_NETWORK_PROVIDER, which is true here.
        return readLocationState() != LocationState.STATE_LOCATION_MODE_OFF;
    }

    public boolean isNetworkOn() {
        NetworkStatus status = NetworkStateReceiver.Companion.readNetworkDetails(context).getNetworkStatus();
        // UNKNOWN and NO_ACCESS both count as off. readNetworkDetails gives UNKNOWN when the
        // network-state permission is missing.
        return status == NetworkStatus.WIFI_ACCESS || status == NetworkStatus.CELLULAR_ACCESS;
    }

    public boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter reads as off.
        return adapter != null && adapter.isEnabled();
    }

    private LocationState readLocationState() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a LocationManager, location is treated as off.
        if (manager == null) {
            return LocationState.STATE_LOCATION_MODE_OFF;
        }
        return LocationState.of(manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
