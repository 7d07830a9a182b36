/*
 * Plans a route from a start point to the nearest reachable destination and turns it into a
 * drawable, terrain-split path with a total length. Both points are projected to map coordinates
 * and snapped to graph vertices. A shortest-path tree is rooted at the start vertex and kept in a
 * single-entry cache. The edges it returns are folded into Bézier subpaths, one subpath per run of
 * equal terrain. Connector curves then join the real start and end points to the graph, so that
 * the path meets the graph along the direction of the adjacent edge.
 */
package com.pelvirel.maplayr.model.routes

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.opengl.shapes.Path
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * A map-specific wrapper for a [PathGraph] that provides an interface for determining directions between geographic
 * points.
 */
public data class PathNetwork(
    val pathGraph: PathGraph,
    val projection: MapProjection
) {
    /**
     * Calculates and returns the directions between [from] and [to], or null if no route is found.
     */
    public fun calculateDirections(from: GeographicCoordinate, to: Collection<GeographicCoordinate>, options: RouteOptions = RouteOptions()): Route? {
        // Wraps each coordinate in a Destination so that both overloads share the same routing
        // code.
        return calculateDirections(
            Destination(from),
            to.map { coordinate ->
                Destination(coordinate)
            },
            options
        )
    }

    /**
     * Calculates and returns the directions between [from] and [to], or null if no route is found.
     */
    public fun calculateDirections(from: Destination, to: Collection<Destination>, options: RouteOptions = RouteOptions()): Route? {
        // Pairs a projected destination with its terrain, so that later steps do not have to
        // project it again.
        class DestinationMapPoint(
            val mapPoint: com.pelvirel.maplayr.model.coordinate.MapPoint,
            val terrainId: TerrainId
        )

        // Links a destination to the graph vertex it snapped to; this is the unit that is grouped
        // and filtered below.
        class VertexIndexDestinationPair(
            val closestVertexIndex: Int,
            val destination: DestinationMapPoint
        )

        val fromCoordinate = projection.geographicToMapPoint(from.coordinate)
        val toCoordinates = to.map { destination ->
            DestinationMapPoint(
                projection.geographicToMapPoint(destination.coordinate),
                destination.terrainId
            )
        }
        // If the start cannot be snapped to any vertex, there is no route, and null is returned
        // before any destination work is done.
        val closestVertexIndex = pathGraph.closestVertexToCoordinate(fromCoordinate, from.terrainId) ?: return null

        // Calculate closest vertices for regrouping and filtering before finding routing.
        val closestVertexIndices = toCoordinates.mapNotNull { endDestination ->
            pathGraph.closestVertexToCoordinate(endDestination.mapPoint, endDestination.terrainId)?.let { destinationVertexIndex ->
                VertexIndexDestinationPair(destinationVertexIndex, endDestination)
            }
        }.groupBy {
            // Several destinations can snap to the same vertex. Each group keeps only the
            // destination nearest that vertex, so the map holds one destination per candidate
            // vertex.
            it.closestVertexIndex
        }.mapValues { (_, vertexIndexDestinationPairs) ->
            vertexIndexDestinationPairs.reduce { closest, pair ->
                if (pathGraph.vertices[closest.closestVertexIndex].coordinate.distanceTo(closest.destination.mapPoint) <
                    pathGraph.vertices[pair.closestVertexIndex].coordinate.distanceTo(pair.destination.mapPoint)
                ) {
                    // A strict less-than means that on a tie the later pair wins. For example,
                    // destinations 3 and 5 units from vertex 7 reduce to the one at 3.
                    closest
                } else {
                    pair
                }
            }
        }

        // Every destination failed to snap, so no target vertex is left to route to.
        if (closestVertexIndices.keys.isEmpty()) {
            return null
        }

        // RouteOptions and this key are data classes, so a repeated request with the same start
        // vertex and equal avoidFlags reuses the tree built last time.
        val shortestPathTreeKey = ShortestPathTreeKey(closestVertexIndex, options)
        val cachedTree = cache
        val shortestPathTree = if (cachedTree != null && cachedTree.key == shortestPathTreeKey) {
            cachedTree.tree
        } else {
            // A miss replaces the single cached entry; only the most recent start and options are
            // kept.
            val tree = ShortestPathTree(pathGraph, closestVertexIndex, options)
            cache = TreeCacheEntry(shortestPathTreeKey, tree)
            tree
        }
        // Only the candidate vertices are passed. The tree chooses which one to reach, and the
        // final segment's vertexIndex later shows which one it chose.
        val rawPath = shortestPathTree.calculateDirections(closestVertexIndices.keys)
            ?: return null

        // The first subpath begins at the snapped start vertex; after that, each new subpath
        // begins where the previous curve ended.
        var lastPoint = pathGraph.vertices[closestVertexIndex].coordinate
        val subpaths = rawPath.pathSegments.fold(mutableListOf<MutableSubpath>()) { subpaths, pathSegment ->
            val edge = pathGraph.edges[pathSegment.edgeIndex]
            // When the segment arrives at the edge's endVertex, the edge is walked forward and its
            // control points keep their order. Otherwise it is walked backward and they are
            // swapped, so cp1 always lies nearer the vertex being left.
            val (cp1, cp2) = if (edge.endVertex == pathSegment.vertexIndex) {
                edge.controlPoint1 to edge.controlPoint2
            } else {
                edge.controlPoint2 to edge.controlPoint1
            }
            val curve = Path.Subpath.Segment.BezierCurve(cp1, cp2, pathGraph.vertices[pathSegment.vertexIndex].coordinate)

            val lastSubpath = subpaths.lastOrNull()
            // Consecutive edges with the same terrain merge into one subpath. Terrains A, A, B,
            // for example, give two subpaths.
            if (lastSubpath != null && lastSubpath.terrainId == edge.terrainId) {
                subpaths[subpaths.lastIndex].segments.add(curve)
                lastPoint = curve.destination
            } else {
                subpaths.add(
                    MutableSubpath(
                        lastPoint,
                        mutableListOf(curve),
                        edge.terrainId
                    )
                )
                lastPoint = curve.destination
            }
            return@fold subpaths
        }

        // With no segments, the start vertex must itself be a destination key; if it is not, the
        // lookup fails and null is returned.
        val finalSubpaths = if (subpaths.isEmpty()) {
            val closestDestination = closestVertexIndices[closestVertexIndex]?.destination
                ?: return null
            val 终点 = closestDestination.mapPoint
            val terrain = closestDestination.terrainId
            // On the same terrain the start is joined to the destination by a straight line that
            // bypasses the vertex. Otherwise there are two connectors, one in each terrain, that
            // meet at the vertex.
            if (from.terrainId == terrain) {
                mutableListOf(
                    MutableSubpath(
                        fromCoordinate,
                        mutableListOf(Path.Subpath.Segment.Line(终点)),
                        from.terrainId
                    )
                )
            } else {
                mutableListOf(
                    createStartSubpath(
                        fromCoordinate, from.terrainId, closestVertexIndex.toInt()
                    ),
                    createEndSubpath(终点, terrain, closestVertexIndex)
                )
            }
        } else {
            // A start on a different terrain gets its own connector subpath. On the same terrain,
            // the first subpath is extended backward instead.
            if (subpaths[0].terrainId != from.terrainId) {
                subpaths.add(
                    0,
                    createStartSubpath(fromCoordinate, from.terrainId, closestVertexIndex)
                )
            } else {
                prependToSubpath(subpaths[0], fromCoordinate)
            }
            // The last segment's vertex is the destination vertex that the tree chose, and it is
            // the key into closestVertexIndices.
            val lastVertexIndex = rawPath.pathSegments.last().vertexIndex
            val closestDestination = closestVertexIndices[lastVertexIndex]?.destination ?: return null
            val 终点 = closestDestination.mapPoint
            val terrain = closestDestination.terrainId
            val finalSubpath = subpaths[subpaths.lastIndex]
            if (finalSubpath.terrainId != terrain) {
                subpaths.add(createEndSubpath(终点, terrain, lastVertexIndex))
            } else {
                appendToSubpath(subpaths[subpaths.lastIndex], 终点)
            }
            subpaths
        }

        // Freezes each mutable segment list into an immutable Path.Subpath.
        val raw1 = finalSubpaths.map { it ->
            Path.Subpath(it.startingPosition, it.segments.toList(), it.terrainId)
        }
        // Only graph edge distances are summed; the connector curves to the real start and end
        // points add nothing to the distance.
        val distance = rawPath.pathSegments.fold(0.0) { a, b ->
            a + pathGraph.edges[b.edgeIndex].distance
        }

        return Route(Path(raw1), distance)
    }

    /**
     * Holds the one cached tree together with the key it was built for.
     */
    private class TreeCacheEntry(val key: ShortestPathTreeKey, val tree: ShortestPathTree)

    private var cache: TreeCacheEntry? = null

    /**
     * Returns the direction from a to b in radians, measured from the positive x axis, in the
     * range (-π, π]. For a=(0,0) and b=(0,1) the result is π/2.
     */
    private fun bearing(a: com.pelvirel.maplayr.model.coordinate.MapPoint, b: com.pelvirel.maplayr.model.coordinate.MapPoint): Double {
        return atan2(b.y - a.y, b.x - a.x)
    }

    /**
     * Moves a point by distance along angle. For example, (1,1) moved 2 at angle 0 becomes (3,1).
     */
    private fun offsetPoint(coordinate: com.pelvirel.maplayr.model.coordinate.MapPoint, distance: Double, angle: Double): com.pelvirel.maplayr.model.coordinate.MapPoint {
        return com.pelvirel.maplayr.model.coordinate.MapPoint(coordinate.x + (distance * cos(angle)),
            coordinate.y + (distance * sin(angle)))
    }

    /**
     * Creates a subpath from the starting position [sp] to the [vertex] in this topology network, reachable
     * by any path that has the same terrain type as [initialTerrain].
     */
    private fun createStartSubpath(
        sp: com.pelvirel.maplayr.model.coordinate.MapPoint,
        initialTerrain: TerrainId,
        vertex: Int
    ): MutableSubpath {
        // Collects the vertex-side control point of each edge with the right terrain that arrives
        // at the vertex: controlPoint2 of edges ending there, or controlPoint1 of bidirectional
        // edges starting there. Other edges are skipped.
        val availableEdges = pathGraph.connectedEdgeIndices[vertex].mapNotNull { edgeIndex ->
            val edge = pathGraph.edges[edgeIndex]
            if (edge.terrainId == initialTerrain) {
                if (edge.endVertex == vertex) {
                    edge.controlPoint2
                } else if (edge.isBidirectional) {
                    edge.controlPoint1
                } else {
                    null
                }
            } else {
                null
            }
        }
        val anchorVertex = pathGraph.vertices[vertex].coordinate

        // Picks the control point whose direction from the vertex is closest to the direction
        // toward the start point.
        val closestControlPoint = availableEdges.minByOrNull { controlPoint ->
            angleBetween(sp, anchorVertex, controlPoint)
        }
        return MutableSubpath(
            sp,
            mutableListOf(
                if (closestControlPoint != null) {
                    // Reusing the edge's control point as cp2 makes the connector reach the vertex
                    // along the line on which that edge's curve meets it.
                    Path.Subpath.Segment.BezierCurve(sp, closestControlPoint, anchorVertex)
                } else {
                    Path.Subpath.Segment.Line(anchorVertex)
                }
            ),
            initialTerrain
        )
    }

    /**
     * Creates a subpath from the [lastVertexIndex] in this topology network to the ending position [ep], using the
     * terrain type [finalTerrain] as part of the path.
     */
    private fun createEndSubpath(
        ep: com.pelvirel.maplayr.model.coordinate.MapPoint,
        finalTerrain: TerrainId,
        lastVertexIndex: Int
    ): MutableSubpath {
        // Mirrors createStartSubpath, collecting control points of edges that leave the vertex:
        // controlPoint1 when the edge starts here, or controlPoint2 of a bidirectional edge ending
        // here.
        val availableEdges = pathGraph.connectedEdgeIndices[lastVertexIndex].mapNotNull { edgeIndex ->
            val edge = pathGraph.edges[edgeIndex]
            if (edge.terrainId == finalTerrain) {
                if (edge.startVertex == lastVertexIndex) {
                    edge.controlPoint1
                } else if (edge.isBidirectional) {
                    edge.controlPoint2
                } else {
                    null
                }
            } else {
                null
            }
        }
        val anchorVertex = pathGraph.vertices[lastVertexIndex].coordinate

        val closestControlPoint = availableEdges.minByOrNull { controlPoint ->
            angleBetween(ep, anchorVertex, controlPoint)
        }
        return MutableSubpath(
            anchorVertex,
            mutableListOf(
                if (closestControlPoint != null) {
                    // Leaves the vertex through the chosen control point and ends at the end
                    // point, so the curve departs in line with that edge.
                    Path.Subpath.Segment.BezierCurve(closestControlPoint, ep, ep)
                } else {
                    Path.Subpath.Segment.Line(ep)
                }
            ),
            finalTerrain
        )
    }

    /**
     * startingPosition is a var because prependToSubpath moves the start of an existing subpath.
     */
    private data class MutableSubpath(
        var startingPosition: com.pelvirel.maplayr.model.coordinate.MapPoint,
        val segments: MutableList<Path.Subpath.Segment>,
        val terrainId: TerrainId
    )

    /*
        a
          \
          b---------c
          angle of interest is ABC
     */

    private fun angleBetween(
        a: com.pelvirel.maplayr.model.coordinate.MapPoint,
        b: com.pelvirel.maplayr.model.coordinate.MapPoint,
        c: com.pelvirel.maplayr.model.coordinate.MapPoint,
    ): Double {
        /**
         * Both vectors point away from b, so acos of their normalized dot product gives the angle
         * at b, between 0 and π. For a=(0,1), b=(0,0) and c=(1,0) the result is π/2.
         */
        val vectorBA = a - b
        val vectorBC = c - b
        return acos(vectorBA.dot(vectorBC) / (vectorBA.length * vectorBC.length))
    }

    /**
     * Prepends a Bézier curve starting at [destination] to [subpath].
     */
    private fun prependToSubpath(subpath: MutableSubpath, destination: com.pelvirel.maplayr.model.coordinate.MapPoint) {
        val nextDestination = subpath.segments.firstOrNull()
        val (소스, angle) = if (nextDestination != null) {
            // An acute angle means the new start lies ahead of the first segment's end, so that
            // segment is dropped to keep the path from doubling back. The join then moves to the
            // end of the dropped segment.
            if (angleBetween(destination, subpath.startingPosition, nextDestination.destination) < (PI / 2).toFloat()) {
                subpath.segments.removeAt(0)
                when (nextDestination) {
                    is Path.Subpath.Segment.BezierCurve -> nextDestination.destination to bearing(nextDestination.cp2, nextDestination.destination)
                    is Path.Subpath.Segment.Line -> nextDestination.destination to bearing(subpath.startingPosition, nextDestination.destination)
                }
            } else {
                // Otherwise the join stays at the current start, and the path's leaving direction
                // is taken toward cp1 or toward the line's destination.
                subpath.startingPosition to when (nextDestination) {
                    is Path.Subpath.Segment.BezierCurve -> bearing(subpath.startingPosition, nextDestination.cp1)
                    is Path.Subpath.Segment.Line -> bearing(subpath.startingPosition, nextDestination.destination)
                }
            }
        } else {
            // With no segments there is no direction, and the new curve reduces to having its
            // control point on the joining point.
            subpath.startingPosition to null
        }
        // Control point lies opposite the direction in which the path leaves the joining point.
        val cp2 = if (angle != null) {
            // The control point is placed behind the joining point, at a distance equal to the
            // gap. A join at (0,0) leaving at angle 0, with the destination 5 away, gives a
            // control point at (-5,0).
            offsetPoint(소스, destination.distanceTo(소스), angle - PI)
        } else {
            소스
        }
        val newSegment = Path.Subpath.Segment.BezierCurve(destination, cp2, 소스)
        subpath.segments.add(0, newSegment)
        // Set last, because the branches above read the old starting position.
        subpath.startingPosition = destination
    }

    /**
     * Appends a Bézier curve ending at [destination] to [subpath].
     */
    private fun appendToSubpath(subpath: MutableSubpath, destination: com.pelvirel.maplayr.model.coordinate.MapPoint) {
        val lastDestination = subpath.segments.lastOrNull()
        val (源, angle) = if (lastDestination != null) {
            // With a single segment, the point before the last destination is the subpath's start.
            val secondToLastDestination = if (subpath.segments.size >= 2) {
                subpath.segments[subpath.segments.size - 2].destination
            } else {
                subpath.startingPosition
            }
            // An acute angle means the destination lies back toward the previous point, so the
            // last segment is dropped and the join moves to that previous point. Its heading is
            // taken toward the dropped segment's cp1, or toward its destination for a line.
            if (angleBetween(destination, lastDestination.destination, secondToLastDestination) < (PI / 2).toFloat()) {
                subpath.segments.removeAt(subpath.segments.lastIndex)
                val dest = when (lastDestination) {
                    is Path.Subpath.Segment.BezierCurve -> lastDestination.cp1
                    is Path.Subpath.Segment.Line -> lastDestination.destination
                }
                secondToLastDestination to bearing(secondToLastDestination, dest)
            } else {
                // Otherwise the join is at the last destination, heading in the direction in which
                // the path arrives there.
                when (lastDestination) {
                    is Path.Subpath.Segment.BezierCurve -> lastDestination.destination to bearing(lastDestination.cp2, lastDestination.destination)
                    is Path.Subpath.Segment.Line -> lastDestination.destination to bearing(secondToLastDestination, lastDestination.destination)
                }
            }
        } else {
            subpath.startingPosition to null
        }
        // Control point continues in the direction in which the path arrives at the joining point.
        val newSegment = Path.Subpath.Segment.BezierCurve(
            if (angle != null) {
                // A join at (0,0) heading at angle 0, with the destination 4 away, places cp1 at
                // (4,0).
                offsetPoint(源, 源.distanceTo(destination), angle)
            } else {
                源
            },
            destination,
            destination)
        subpath.segments.add(newSegment)
    }

    /**
     * The avoidFlags set takes part in equality, so it also decides whether the cached tree can be
     * reused.
     */
    public data class RouteOptions(
        val avoidFlags: Set<String> = setOf()
    )

    /**
     * Data-class equality on the start vertex and options is what decides a cache hit.
     */
    private data class ShortestPathTreeKey(
        val startingVertex: Int,
        val routeOptions: RouteOptions
    )
}
