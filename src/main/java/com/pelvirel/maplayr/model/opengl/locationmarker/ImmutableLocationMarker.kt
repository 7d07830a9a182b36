package com.pelvirel.maplayr.model.opengl.locationmarker

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate

/**
 * Where a location marker is drawn in one frame.
 */
data class ImmutableLocationMarker(
    val geographicCoordinate: GeographicCoordinate,
    val geographicAccuracy: Double?,
    val bearing: Bearing?,
    val isAnimating: Boolean,
)
