/*
 * Builds a tracker event that carries a push token and a location fix. The constructor copies lat,
 * lng and accuracy into a nested LocationInfo, storing lng as lon, and id defaults to a random
 * UUID string.
 */
package com.renvodex.te2.core.model

import java.util.UUID

open class RegionEvent(
    appId: String,
    appUserId: String,
    version: String,
    pushDeviceToken: String,
    lat: Double,
    lng: Double,
    accuracy: Float,
    id: String = UUID.randomUUID().toString(),
    eventType: String = "notificationState"
) : TrackerEvent(appId, appUserId, version) {

    val id: String = id
    val eventType: String = eventType

    var location: LocationInfo = LocationInfo().apply {
        this.lat = lat
        this.lon = lng
        this.horizontalAccuracy = accuracy
    }
    var pushDeviceToken = pushDeviceToken

    class LocationInfo {
        var lat = 0.0
        var lon = 0.0
        var horizontalAccuracy = 0f
    }
}
