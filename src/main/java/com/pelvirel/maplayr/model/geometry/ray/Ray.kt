package com.pelvirel.maplayr.model.geometry.ray

import com.pelvirel.maplayr.model.geometry.plane.Plane
import com.pelvirel.maplayr.model.geometry.vector.Vector3

/**
 * A half-line from an origin along a direction.
 */
data class Ray(val origin: Vector3, val direction: Vector3) {
    /**
     * The point where the line of this ray meets the plane; a direction parallel to the plane gives
     * infinite or NaN components.
     */
    fun intersectionWith(plane: Plane): Vector3 {
        val t = -plane.distanceTo(origin) / (plane.normal * direction).sum
        return origin + direction * t
    }
}
