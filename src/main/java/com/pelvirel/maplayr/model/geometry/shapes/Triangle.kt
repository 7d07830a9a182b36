package com.pelvirel.maplayr.model.geometry.shapes

import com.pelvirel.maplayr.model.geometry.vector.Vector3

/**
 * Three points in world space, in winding order p0, p1, p2.
 */
class Triangle(vector1: Vector3, vector2: Vector3, vector3: Vector3) {
    val p0 = vector1
    val p1 = vector2
    val p2 = vector3
}
