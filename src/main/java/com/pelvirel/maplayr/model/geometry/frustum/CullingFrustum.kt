package com.pelvirel.maplayr.model.geometry.frustum

import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.geometry.plane.Plane
import com.pelvirel.maplayr.model.geometry.shapes.Triangle
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.geometry.vector.maximum
import com.pelvirel.maplayr.model.geometry.vector.minimum

/**
 * Represents a camera view frustum, which describes the extent of what a camera can see. For a
 * typical camera, this is in the shape of a truncated pyramid with 6 faces.
 *
 * This class is used for culling objects that don't need to be rendered (i.e. if the
 * object/area at least partially exists inside or intersects the frustum, it will be rendered).
 */
class CullingFrustum(cameraPositionProjectionMatrix: Matrix4) {

    /**
     * The 6 planes representing each face of the frustum.
     */
    val planes: Planes

    /**
     * Collects all 6 planes that define the view frustum sides
     */
    class Planes(
        val left: Plane,
        val right: Plane,
        val top: Plane,
        val bottom: Plane,
        val near: Plane,
        val far: Plane
    ) : Iterable<Plane> {

        override fun iterator() = object : Iterator<Plane> {

            var index = 0

            // Exactly six planes are produced, in the order left, right, top, bottom, near, far.
            override fun hasNext() = index <= 5

            override fun next(): Plane {
                // The post-increment advances the index after choosing the plane, so index 5 falls
                // through to far.
                return when(index++) {
                    0 -> left
                    1 -> right
                    2 -> top
                    3 -> bottom
                    4 -> near
                    else -> far
                }
            }

        }

    }

    /**
     * Transforming the clip-space cube corners by the inverse view-projection matrix gives the
     * eight world-space corners of the frustum.
     */
    init {
        // Need to generate the 6 planes used by the frustum. To do this, generate a list of the
        // edge points and combine in various combinations for each plane

        val inverse = cameraPositionProjectionMatrix.inverse
        // Corners with z = 1 lie on one depth face of the clip cube and those with z = -1 on the
        // other; x and y pick left/right and bottom/top.
        val v1 = Vector3(-1f, 1f, 1f).transformedBy(inverse)
        val v2 = Vector3(1f, 1f, 1f).transformedBy(inverse)
        val v3 = Vector3(-1f, -1f, 1f).transformedBy(inverse)
        val v4 = Vector3(1f, -1f, 1f).transformedBy(inverse)
        val v5 = Vector3(-1f, 1f, -1f).transformedBy(inverse)
        val v6 = Vector3(1f, 1f, -1f).transformedBy(inverse)
        val v7 = Vector3(-1f, -1f, -1f).transformedBy(inverse)
        val v8 = Vector3(1f, -1f, -1f).transformedBy(inverse)

        // The vertex order of each triangle sets the direction of the plane normal, so swapping
        // any two vertices flips which side counts as in front.
        planes = Planes(
            left = Plane(triangle = Triangle(vector1 = v3, vector2 = v7, vector3 = v1)),
            right = Plane(triangle = Triangle(vector1 = v8, vector2 = v4, vector3 = v2)),
            top = Plane(triangle = Triangle(vector1 = v5, vector2 = v6, vector3 = v1)),
            bottom = Plane(triangle = Triangle(vector1 = v8, vector2 = v7, vector3 = v3)),
            near = Plane(triangle = Triangle(vector1 = v5, vector2 = v7, vector3 = v8)),
            far = Plane(triangle = Triangle(vector1 = v4, vector2 = v3, vector3 = v1))
        )
    }

    /**
     * Used as a simple bounding volume check for culling. Returns true if the axis-aligned box
     * spanned by [p1] and [p2] lies at least partially in front of every plane of the frustum.
     */
    fun isAxisAlignedBoxInside(p1: Vector3, p2: Vector3): Boolean {
        // Taking the componentwise min and max lets the two corners be given in any order.
        val min = minimum(p1, p2)
        val max = maximum(p1, p2)

        return planes.all { plane ->
            // Finding the corner of the box furthest along the plane normal; if that is not in
            // front of the plane, then the whole box is behind it.
            val x = if(plane.normal.x >= 0) max.x else min.x
            // Each axis is chosen independently, giving the one corner of the box that lies
            // furthest along the normal.
            val y = if(plane.normal.y >= 0) max.y else min.y
            val z = if(plane.normal.z >= 0) max.z else min.z

            // If even this corner is not in front, no part of the box can be.
            val dot = plane.distanceTo(point = Vector3(x = x, y = y, z = z))

            // When > 0, it means the point is in front of the plane, when < 0 it must be behind
            dot > 0
        }
    }

}
