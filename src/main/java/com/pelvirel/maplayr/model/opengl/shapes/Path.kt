/*
 * Describes a vector path as subpaths, each starting at a map point, tagged with a terrain id, and
 * continued by line or cubic Bézier segments in list order.
 */
package com.pelvirel.maplayr.model.opengl.shapes

import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.opengl.level.TerrainId

data class Path(val subpaths: List<Subpath>) {
    data class Subpath(
        val startingPosition: MapPoint,
        val segments: List<Segment>,
        val terrainId: TerrainId
    ) {
        sealed class Segment {
            abstract val destination: MapPoint
            /**
             * Any control points come first, then the destination, so the destination is always
             * the last element.
             */
            abstract val points: List<MapPoint>

            data class Line(override val destination: MapPoint)
                : Segment() {
                override val points = listOf(destination)
            }

            data class BezierCurve(
                val cp1: MapPoint,
                val cp2: MapPoint,
                override val destination: MapPoint
            ) : Segment() {
                /**
                 * The curve starts at the previous segment's destination or the subpath's starting
                 * position.
                 */
                override val points = listOf(cp1, cp2, destination)
            }
        }
    }
}
