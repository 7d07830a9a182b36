package com.pelvirel.maplayr.model.opengl.locationmarker

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate

/**
 * The user's location on the map: a dot at the coordinate, a circle for its accuracy in metres and a
 * cone for its bearing. Each change redraws the map it was added to.
 */
class LocationMarker {
    internal val id = LocationMarkerId()
    private var locationMarkerManager: LocationMarkerManager? = null

    var geographicCoordinate: GeographicCoordinate? = null
        set(value) {
            field = value
            locationMarkerManager?.requestRender()
        }

    var geographicAccuracy: Double? = null
        set(value) {
            field = value
            locationMarkerManager?.requestRender()
        }

    var bearing: Bearing? = null
        set(value) {
            field = value
            locationMarkerManager?.requestRender()
        }

    internal fun didAddToLocationMarkerManager(locationMarkerManager: LocationMarkerManager) {
        this.locationMarkerManager = locationMarkerManager
    }

    internal fun didRemoveFromLocationMarkerManager() {
        locationMarkerManager = null
    }
}

/** Tells location markers apart; each marker has its own. */
internal class LocationMarkerId
