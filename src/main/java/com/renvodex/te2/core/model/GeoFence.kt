package com.renvodex.te2.core.model


/**
 * One of the venue's extra geofences.
 */
class GeoFence {
    var id: String? = null
    var name: String? = null
    var label: String? = null
    var center: VenueLocation.Center = VenueLocation.Center()
    var radius: Double = 0.0
}
