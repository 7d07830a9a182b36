package com.renvodex.te2.core.model

/**
 * A circle around the venue or a part of it, that the location tracker watches.
 */
class GeofenceInfo {
    var id: String? = null
    var venueId: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var radius: Float = 0f
    var name: String? = null
    var label: String? = null
}
