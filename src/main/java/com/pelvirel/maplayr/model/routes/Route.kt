/*
 * Flattens a Path's subpaths and segments into one ordered point list, and takes the last
 * segment's destination as the end point.
 */
package com.pelvirel.maplayr.model.routes

import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.opengl.shapes.Path

data class Route internal constructor(val path: Path, val distance: Double) {

    val pointsAlongRoute: List<MapPoint>
    val destination: MapPoint

    init {
        pointsAlongRoute = mutableListOf<MapPoint>().apply {
            for (subPath in path.subpaths) {
                for (segment in subPath.segments) {
                    addAll(segment.points)
                }
            }
        }
        // Throws if the path or its last subpath is empty.
        destination = path.subpaths.last().segments.last().destination
    }
}
