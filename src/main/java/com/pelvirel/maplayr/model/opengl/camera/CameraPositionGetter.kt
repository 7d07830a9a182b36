/*
 * Works out a full camera pose from the map view context on demand. Geographic turns its
 * coordinates into a map point, then into a world point at height zero, and asks the context for
 * an elevation that fits the span and insets. Default centres on the position bounds at middle
 * elevation with no tilt or heading. Both return poses with isAnimating set to false.
 */
package com.pelvirel.maplayr.model.opengl.camera

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate

interface CameraPositionGetter {
    fun calculate(mapViewContext: MapViewContext): CameraPosition

    class Geographic(private val coordinates: GeographicCoordinate, private val headingDegrees: Float, private val span: Double, private val insets: Double, private val tilt: Float) : CameraPositionGetter {
        override fun calculate(mapViewContext: MapViewContext): CameraPosition {
            val lateralPosition = mapViewContext.mapContextImpl.convertToWorldPoint(mapViewContext.mapContextImpl.convertToMapPoint(coordinates), 0f)
            // Heading passes straight through as rotation, with no conversion here.
            val rotation = headingDegrees
            val elevation = mapViewContext.getCameraElevation(coordinates, span, insets)
            return CameraPosition(lateralPosition.xy, elevation, rotation, tilt, isAnimating = false)
        }
    }

    object Default : CameraPositionGetter {

        override fun calculate(mapViewContext: MapViewContext): CameraPosition {
            // Midpoint of the bounds corners: topLeft (0,0) and bottomRight (100,200) give
            // (50,100).
            val lateralPosition = mapViewContext.mapContextImpl.positionBounds.let { (it.topLeft + it.bottomRight) / 2f }
            val elevationBounds = mapViewContext.elevationBounds
            // Bounds 100 to 900 give 100 + 800/2 = 500.
            val elevation = elevationBounds.minimum + (elevationBounds.maximum-elevationBounds.minimum)/2 // halfway
            val tilt = 0f
            val heading = 0f

            return CameraPosition(lateralPosition, elevation, heading, tilt, isAnimating = false)
        }
    }
}
