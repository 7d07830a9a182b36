/*
 * Keeps the list of location markers the map draws and turns each one into an
 * ImmutableLocationMarker snapshot for a given time. Adding or removing a marker tells the marker
 * and asks the MapView to redraw. Between calls, getLocationMarkers keeps one LocationMarkerGetter
 * per marker id. A Single holds still values, while an Animating one moves from the values last
 * shown toward the marker's new ones. A changed coordinate, accuracy or bearing is therefore drawn
 * as a short transition instead of a jump.
 */
package com.pelvirel.maplayr.model.opengl.locationmarker

import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.opengl.camera.movement.animation.Animation
import com.pelvirel.maplayr.model.utils.calculateSignedDifferenceDegrees

class LocationMarkerManager(
    val mapView: MapView,
) {
    var locationMarkers: List<LocationMarker> = emptyList()
    /**
     * Per-id state carried from one getLocationMarkers call to the next; only getLocationMarkers
     * writes to it.
     */
    private val locationMarkerGetters = mutableMapOf<LocationMarkerId, LocationMarkerGetter>()

    fun addLocationMarker(locationMarker: LocationMarker) {
        locationMarker.didAddToLocationMarkerManager(this)
        // `+` builds a new list rather than changing the old one, so a list already being walked
        // by getLocationMarkers keeps its contents; adding the same marker twice lists it twice.
        locationMarkers = locationMarkers + locationMarker
        mapView.requestRender()
    }

    /**
     * Markers without a coordinate are left out, and their stored getter is not touched. With no
     * getter yet, a Single is made. When the stored target differs from the marker's values, a new
     * getter starts from the value the old one shows now. Otherwise the stored getter is reused,
     * so an animation already under way keeps going.
     */
    fun getLocationMarkers(uptimeMillis: Long): List<ImmutableLocationMarker> = locationMarkers.mapNotNull { locationMarker ->
        val geographicCoordinate = locationMarker.geographicCoordinate ?: return@mapNotNull null
        val geographicAccuracy = locationMarker.geographicAccuracy
        val bearing = locationMarker.bearing
        var locationMarkerGetter = locationMarkerGetters[locationMarker.id]
        when {
            locationMarkerGetter == null -> {
                locationMarkerGetter = LocationMarkerGetter.Single(geographicCoordinate, geographicAccuracy, bearing)
            }
            locationMarkerGetter.endGeographicCoordinate != geographicCoordinate || locationMarkerGetter.endGeographicAccuracy != geographicAccuracy || locationMarkerGetter.endBearing != bearing -> {
                val immutableLocation = locationMarkerGetter.getImmutableLocation(uptimeMillis)

                locationMarkerGetter =
                    if (immutableLocation.geographicCoordinate == geographicCoordinate && immutableLocation.geographicAccuracy == geographicAccuracy && immutableLocation.bearing == bearing) {
                        LocationMarkerGetter.Single(geographicCoordinate, geographicAccuracy, bearing)
                    } else {
                        // Start values are sampled from the old getter at this same time, so a
                        // target that changes mid-animation continues from the in-between point.
                        LocationMarkerGetter.Animating(
                            uptimeMillis,
                            immutableLocation.geographicCoordinate,
                            immutableLocation.geographicAccuracy,
                            immutableLocation.bearing,
                            geographicCoordinate,
                            geographicAccuracy,
                            bearing,
                        )
                    }
            }
        }

        // Stored even when unchanged, so the next call compares the marker against this getter's
        // end values.
        locationMarkerGetters[locationMarker.id] = locationMarkerGetter
        locationMarkerGetter.getImmutableLocation(uptimeMillis)
    }

    fun removeLocationMarker(locationMarker: LocationMarker) {
        locationMarker.didRemoveFromLocationMarkerManager()
        // `-` drops only the first equal element, so a marker added twice stays listed once.
        locationMarkers = locationMarkers - locationMarker
        mapView.requestRender()
    }

    fun requestRender() = mapView.requestRender()

    /**
     * Gives one marker's snapshot at a given time; the end fields are the targets that
     * getLocationMarkers compares with the marker's current values.
     */
    private sealed class LocationMarkerGetter {
        abstract val endGeographicCoordinate: GeographicCoordinate?
        abstract val endGeographicAccuracy: Double?
        abstract val endBearing: Bearing?

        abstract fun getImmutableLocation(uptimeMillis: Long): ImmutableLocationMarker

        class Single(
            override val endGeographicCoordinate: GeographicCoordinate,
            override val endGeographicAccuracy: Double?,
            override val endBearing: Bearing?,
        ) : LocationMarkerGetter() {
            /**
             * Built once, so every call returns this same instance whatever the time.
             */
            private val immutableLocation = ImmutableLocationMarker(
                geographicCoordinate = endGeographicCoordinate,
                geographicAccuracy = endGeographicAccuracy,
                bearing = endBearing,
                isAnimating = false,
            )

            override fun getImmutableLocation(uptimeMillis: Long): ImmutableLocationMarker = immutableLocation
        }

        class Animating(
            uptimeMillis: Long,
            private val startGeographicCoordinate: GeographicCoordinate,
            private val startGeographicAccuracy: Double?,
            private val startBearing: Bearing?,
            override val endGeographicCoordinate: GeographicCoordinate,
            override val endGeographicAccuracy: Double?,
            override val endBearing: Bearing?,
        ) : LocationMarkerGetter() {
            /**
             * Its progress, read on each call, is the alpha used to blend start and end values.
             */
            private val animation = Animation(
                startTime = uptimeMillis,
                duration = 0.1f,
                timingFunction = Animation.TimingFunction.Linear,
            )

            override fun getImmutableLocation(uptimeMillis: Long): ImmutableLocationMarker {
                val alpha = animation.getProgress(uptimeMillis)
                // At alpha 1 or more the end coordinate is used exactly; otherwise latitude blends
                // linearly, so 10 to 20 at alpha 0.5 gives 15.
                return ImmutableLocationMarker(
                    geographicCoordinate = if (alpha >= 1f) endGeographicCoordinate else GeographicCoordinate(
                        latitude = startGeographicCoordinate.latitude + (endGeographicCoordinate.latitude - startGeographicCoordinate.latitude) * alpha,
                        longitude = startGeographicCoordinate.longitude + calculateSignedDifferenceDegrees(0f, (endGeographicCoordinate.longitude - startGeographicCoordinate.longitude).toFloat()) * alpha,
                    ),
                    geographicAccuracy = when {
                        // At alpha 0 or less, accuracy and bearing are the start values.
                        alpha <= 0f -> startGeographicAccuracy
                        alpha >= 1f -> endGeographicAccuracy
                        // If only one side has an accuracy, that value is shown for the whole
                        // transition, e.g. null to 5 shows 5; with both set, 10 to 20 at alpha
                        // 0.25 gives 12.5.
                        startGeographicAccuracy == null || endGeographicAccuracy == null -> startGeographicAccuracy ?: endGeographicAccuracy
                        else -> startGeographicAccuracy + (endGeographicAccuracy - startGeographicAccuracy) * alpha
                    },
                    bearing = when {
                        alpha <= 0f -> startBearing
                        alpha >= 1f -> endBearing
                        // Same null rule as accuracy. Otherwise the heading moves by the amount
                        // calculateSignedDifferenceDegrees returns for start and end, while
                        // bearingAccuracyDegrees blends linearly.
                        startBearing == null || endBearing == null -> startBearing ?: endBearing
                        else -> Bearing(
                            bearing = startBearing.bearing + calculateSignedDifferenceDegrees(startBearing.bearing, endBearing.bearing) * alpha,
                            bearingAccuracyDegrees = startBearing.bearingAccuracyDegrees + (endBearing.bearingAccuracyDegrees - startBearing.bearingAccuracyDegrees) * alpha,
                        )
                    },
                    isAnimating = animation.isAnimating(uptimeMillis),
                )
            }
        }
    }
}
