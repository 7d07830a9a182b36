package com.renvodex.te2.core.model


/**
 * The venue's place on the globe: the centre of its geofence and the radius in metres.
 */
class VenueLocation {
    var center: Center? = null
    var radius: Double? = null

    class Center {
        var lat: Double = 0.0
        var lon: Double = 0.0
    }
}
