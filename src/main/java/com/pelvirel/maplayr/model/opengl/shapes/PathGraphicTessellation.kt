/*
 * Flattens a subpath into map points and converts each with the caller's toWorldPoint. For each
 * pair of neighbouring points it emits a quad of four vertices and two triangles. Each vertex is
 * four floats: world x and y, then an offset perpendicular to that piece. Zero-length pieces add
 * nothing, and a subpath with no segments gives an empty mesh.
 */
package com.pelvirel.maplayr.model.opengl.shapes

import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.opengl.data.Mesh
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector

/**
 * Turns a subpath into a stroke mesh: one quad per straight piece, each vertex holding its position
 * and the unit normal that the shape shader scales by the stroke width. Bezier curves are flattened
 * into straight pieces first.
 */
internal object PathGraphicTessellation {
    private const val CURVE_STEPS = 16

    fun generateMesh(
        garbageCollector: GarbageCollector,
        subpath: Path.Subpath,
        toWorldPoint: (MapPoint) -> Vector2
    ): Mesh {
        val points = flatten(subpath).map(toWorldPoint)
        val vertices = ArrayList<Float>()
        val indices = ArrayList<Short>()
        for (i in 0 until points.size - 1) {
            val from = points[i]
            val to = points[i + 1]
            val direction = to - from
            if (direction.length == 0f) continue
            // This perpendicular has half length: from (0,0) to (4,0) it gives (0,0.5), so the
            // +normal and -normal vertices are one unit apart across the piece.
            val normal = Vector2(-direction.y, direction.x) / direction.length / 2f
            // There are four floats per vertex, so this is the index of the quad's first vertex.
            val first = (vertices.size / 4).toShort()
            for ((point, side) in listOf(from to normal, from to -normal, to to normal, to to -normal)) {
                vertices += listOf(point.x, point.y, side.x, side.y)
            }
            // Triangles (f, f+1, f+2) and (f+1, f+3, f+2) split the quad along the diagonal from
            // the start's minus side to the end's plus side.
            indices += listOf(first, (first + 1).toShort(), (first + 2).toShort(), (first + 1).toShort(), (first + 3).toShort(), (first + 2).toShort())
        }
        return Mesh(garbageCollector, vertices.toFloatArray(), indices.toShortArray())
    }

    private fun flatten(subpath: Path.Subpath): List<MapPoint> {
        val points = mutableListOf(subpath.startingPosition)
        for (segment in subpath.segments) {
            when (segment) {
                is Path.Subpath.Segment.Line -> points += segment.destination
                is Path.Subpath.Segment.BezierCurve -> {
                    val start = points.last()
                    // The step t runs from 1/16 to 1 and skips 0, because the start is already in
                    // the list; t = 1 lands on the destination. At t = 0.5 the four weights are
                    // 0.125, 0.375, 0.375 and 0.125.
                    for (step in 1..CURVE_STEPS) {
                        val t = step.toDouble() / CURVE_STEPS
                        val u = 1 - t
                        points += MapPoint(
                            u * u * u * start.x + 3 * u * u * t * segment.cp1.x + 3 * u * t * t * segment.cp2.x + t * t * t * segment.destination.x,
                            u * u * u * start.y + 3 * u * u * t * segment.cp1.y + 3 * u * t * t * segment.cp2.y + t * t * t * segment.destination.y
                        )
                    }
                }
            }
        }
        return points
    }
}
