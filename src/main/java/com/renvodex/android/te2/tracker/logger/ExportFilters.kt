/*
 * Defines the string keys written into a logged event's exportFilter field; beacon logging stores
 * BEACON_EVENT, so changing a value changes what newly stored rows hold.
 */
package com.renvodex.android.te2.tracker.logger

object ExportFilters {
    const val BEACON_EVENT = "BEACON_EVENT"
    const val VENUE_EVENT = "VENUE_EVENT"
    const val GEOFENCE_EVENT = "GEOFENCE_EVENT"
    const val LOCATION_ACCESS = "LOCATION_ACCESS"
    const val LOCATION_UPDATE = "LOCATION_UPDATE"
    const val BLUETOOTH = "BLUETOOTH"
    const val NETWORK_ACCESS = "NETWORK_ACCESS"
    const val DEVICE_INFORMATION = "DEVICE_INFORMATION"
    const val PLACE_MONITOR = "PLACE_MONITOR"
    const val NOTIFICATION_STATE = "NOTIFICATION_STATE"
}
