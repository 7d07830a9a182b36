/*
 * Contract for fetching remote tracker data and reporting tracking events. App config, beacons and
 * POIs are returned as Play Services Tasks, while geofences come from a suspend call. The track
 * methods return nothing, so each implementation decides how and when events are sent.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.model.AppConfig
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.GeofenceInfo
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageActionState
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.RegionEvent

interface TrackerDataProvider {

    fun fetchAppConfig(): Task<AppConfig?>

    /**
     * Both the list and its elements may be null, so callers must handle each case.
     */
    suspend fun fetchGeofenceInfo(): List<GeofenceInfo?>?

    fun fetchBeacons(): Task<List<BeaconInfo>?>

    fun fetchPoiAllBeacons(): Task<List<Poi>?>

    fun trackAppNotificationState()

    fun trackGeoFenceChanged(
            venueId: String,
            latitude: Double,
            longitude: Double,
            accuracy: Float,
            enterExit: Boolean
    )

    fun trackVenueEnterExit(venueId: String, enterExit: Boolean, regionEvent: RegionEvent)

    /**
     * A beacon is identified by uuid, major and minor together, reported with a position and its
     * accuracy.
     */
    fun trackBeaconChanged(
            uuid: String,
            major: Int,
            minor: Int,
            latitude: Double,
            longitude: Double,
            accuracy: Float,
            enterExit: Boolean
    )

    fun trackLocationUpdated(latitude: Double, longitude: Double, accuracy: Float)

    fun trackMessageAction(message: Message, action: MessageActionState)

    fun trackCouponAction(message: Message)

    fun trackMessageLinkTapped(message: Message)
}
