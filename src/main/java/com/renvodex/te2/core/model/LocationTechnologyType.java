package com.renvodex.te2.core.model;

/**
 * The type of location technology to use to determine app location
 */
public enum LocationTechnologyType {
    /**
     * Stored by name in LocationTechnology parcels, so renaming a constant breaks existing
     * parcels.
     */
    I_BEACON, DEVICE_GEOFENCE, GIMBAL_BEACON, GIMBAL_GEOFENCE, WIFI_GEOFENCE
}
