/*
 * Converts between geographic coordinates and map points; WebMercator implements both directions
 * with spherical Mercator formulas, so the two methods round-trip a coordinate.
 */
package com.pelvirel.maplayr.model.coordinate.projection

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.MapPoint
import kotlin.math.asinh
import kotlin.math.atan
import kotlin.math.sinh
import kotlin.math.tan

abstract class MapProjection {

    abstract fun geographicToMapPoint(geographicCoordinate: GeographicCoordinate): MapPoint

    abstract fun mapPointToGeographic(mapPoint: MapPoint): GeographicCoordinate

    /**
     * Web Mercator projection, mapping geographic coordinates to normalised map points in the
     * range 0..1 and back.
     */
    object WebMercator : MapProjection() {

        override fun geographicToMapPoint(geographicCoordinate: GeographicCoordinate): MapPoint {
            // Longitude -180 maps to 0, 0 maps to 0.5 and 180 maps to 1.
            val x = geographicCoordinate.longitude / 360 + 0.5
            // y grows southward: latitude 0 gives 0.5, and northern latitudes give values below
            // 0.5.
            val y = 0.5 - asinh(tan(Math.PI * geographicCoordinate.latitude / 180)) / (2f * Math.PI)

            return MapPoint(x, y)
        }

        override fun mapPointToGeographic(mapPoint: MapPoint): GeographicCoordinate {
            // The first argument inverts the y formula and the second inverts the x formula, so x
            // = 0.5 gives 0 degrees.
            return GeographicCoordinate(
                Math.toDegrees(atan(sinh((1 - 2 * mapPoint.y) * Math.PI))),
                Math.toDegrees(((2 * mapPoint.x) - 1) * Math.PI)
            )
        }

    }

}
