/*
 * Mutable JSON model for one place: optional beacons, brand id, id, geofence location and a type
 * string meant to hold one of the companion constants.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MultiVenuePlace {
    internal var beacons: MultiVenueBeacon? = null
    internal var brandId: String? = null
    var id: String? = null
        internal set
    internal var location: MultiVenueGeofence? = null
    @PlaceType
    var type: String? = null
        internal set

    /**
     * Only SOURCE retention, so nothing checks type against those constants at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlaceType

    companion object {
        const val TYPE_OUT_OF_VENUE = "oov"
        const val TYPE_VENUE = "venue"
    }
}
