/*
 * Models a plane as a normal plus an offset, built from a triangle or given directly, and reports
 * where a point lies relative to it.
 */
package com.pelvirel.maplayr.model.geometry.plane

import com.pelvirel.maplayr.model.geometry.shapes.Triangle
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.geometry.vector.cross

class Plane {
    val normal: Vector3
    val distance: Float

    constructor(triangle: Triangle) {
        // The normal's direction follows the winding order p0, p1, p2.
        normal = (triangle.p1 - triangle.p0).cross(triangle.p2 - triangle.p0).normalized
        // Chosen so that distanceTo(triangle.p0) returns 0.
        distance = -normal.times(triangle.p0).sum
    }

    constructor(normal: Vector3, distance: Float) {
        this.normal = normal
        this.distance = distance
    }

    fun distanceTo(point: Vector3) = normal.times(point).sum + distance
    override fun toString() = "Plane. Normal: $normal, Distance: $distance"

}
