package com.renvodex.android.te2.tracker.system.location;

/**
 * The device's location setting: off, or which providers are on.
 */
public enum LocationState {
    STATE_LOCATION_MODE_OFF,
    STATE_GPS_PROVIDER,
    STATE_NETWORK_PROVIDER,
    STATE_GPS_AND_NETWORK_PROVIDER;

    /**
     * True when this provider is on in the given state.
     */
    public boolean isEnabled(LocationState state) {
        return state == this || (state == STATE_GPS_AND_NETWORK_PROVIDER && this != STATE_LOCATION_MODE_OFF);
    }

    public static LocationState of(boolean gpsOn, boolean networkOn) {
        if (gpsOn && networkOn) {
            return STATE_GPS_AND_NETWORK_PROVIDER;
        }
        if (gpsOn) {
            return STATE_GPS_PROVIDER;
        }
        return networkOn ? STATE_NETWORK_PROVIDER : STATE_LOCATION_MODE_OFF;
    }
}
