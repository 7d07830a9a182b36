/*
 * Holds a circular area as latitude, longitude and radius, each starting at 0.0.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MultiVenueGeofence {
    internal var lat: Double = 0.0
    internal var lon: Double = 0.0
    internal var radius: Double = 0.0

}
