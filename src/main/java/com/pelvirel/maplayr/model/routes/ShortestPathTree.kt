/*
 * Finds shortest routes over a PathGraph from one fixed origin with Dijkstra's algorithm, run
 * lazily and resumed across calls. Each RoutingVertex holds one vertex's search state.
 * calculateDirections settles vertices only until a requested destination is reached, so later
 * calls reuse everything already settled. Edges sharing a flag with avoidFlags are ignored, and an
 * edge is walked from end to start only when bidirectional. Routes are rebuilt by following
 * predecessor links back to the origin.
 */
package com.pelvirel.maplayr.model.routes

class ShortestPathTree(
    val graph: PathGraph,
    originVertex: Int,
    val options: PathNetwork.RouteOptions
) {
    /**
     * A route as ordered steps from the origin outward; each step names the vertex arrived at and
     * the edge used to reach it, so the origin itself has no step.
     */
    class VertexPath(
        val pathSegments: List<VertexEdgeIndexPair>,
    ) {
        class VertexEdgeIndexPair(
            val vertexIndex: Int,
            val edgeIndex: Int
        )
    }

    /**
     * Search state for one graph vertex; distance stays infinite until an edge relaxation reaches
     * it, and the predecessor fields stay null for the origin and for unreached vertices.
     */
    inner class RoutingVertex(val vertexIndex: Int) {
        /**
         * Edges on the current best route from the origin, set to the predecessor's count plus one
         * on each improvement.
         */
        var vertexCount: Int = 0
        var isVisited: Boolean = false
        var previousVertexIndex: Int? = null
        var previousEdgeIndex: Int? = null
        var distance = Double.POSITIVE_INFINITY

        /**
         * Follows previousVertexIndex links back to the origin, whose predecessor is null, adding
         * a step for every vertex with an incoming edge; the result is final only once this vertex
         * is settled.
         */
        fun shortestPath(tree: ShortestPathTree) : VertexPath {
            val path = mutableListOf<VertexPath.VertexEdgeIndexPair>()

            var currentVertexIndex: Int ? = vertexIndex
            while (currentVertexIndex != null) {
                val currentVertex = tree.vertices[currentVertexIndex]

                currentVertex.previousEdgeIndex?.let {
                    val segment = VertexPath.VertexEdgeIndexPair(
                        vertexIndex = currentVertexIndex,
                        edgeIndex = it
                    )

                    path.add(segment)
                }

                currentVertexIndex = currentVertex.previousVertexIndex
            }

            // Segments were collected from this vertex back to the origin
            return VertexPath(
                pathSegments = path.reversed()
            )
        }
    }

    /**
     * One entry per graph vertex, indexed like graph.vertices, so vertex indices taken from edges
     * can be used directly.
     */
    private val vertices = graph.vertices.indices.map { vertexIndex -> RoutingVertex(vertexIndex) }
    private var unvisitedCount = graph.vertices.size

    init {
        // Only the origin starts at distance zero, so it is the first vertex the search settles.
        vertices[originVertex].distance = 0.0
    }

    fun calculateDirections(destinationVertices: Collection<Int>): VertexPath? {
        // Picks the settled destination nearest the origin, scoring unsettled ones as infinity;
        // the result is null only for an empty collection.
        val startVertex = destinationVertices.minByOrNull {
            val vertex = vertices[it]

            if (vertex.isVisited) vertex.distance
            else Double.POSITIVE_INFINITY
        }

        return if (startVertex != null) {
            // A settled vertex's distance is final, so its route is returned without searching
            // further.
            if (vertices[startVertex].isVisited) {
                vertices[startVertex].shortestPath(this)
            }
            else {
                // Settle the closest unvisited vertex each step until a destination is reached
                while (unvisitedCount > 0) {
                    val selectedUnvisitedVertex = vertices.filter { !it.isVisited }
                        .minByOrNull {
                            it.distance
                        }


                    val selectedIndex = selectedUnvisitedVertex?.vertexIndex
                    // Stops once every remaining unvisited vertex is unreachable, since nothing
                    // more can be settled.
                    if (selectedIndex == null || vertices[selectedIndex].distance == Double.POSITIVE_INFINITY) {
                        break
                    }
                    else {
                        vertices[selectedIndex].isVisited = true
                        unvisitedCount--

                        val edgeIndices = graph.connectedEdgeIndices[selectedIndex]

                        for (connectedEdgeIndex in edgeIndices) {
                            val connectedEdge = graph.edges[connectedEdgeIndex]
                            val edgeFlags = connectedEdge.flags

                            if (edgeFlags != null) {
                                // Skips any edge sharing at least one flag with avoidFlags; edges
                                // without flags are always usable.
                                if (options.avoidFlags.intersect(edgeFlags).isNotEmpty()) {
                                    continue
                                }
                            }

                            // One-way edges are followed only from start to end, so reaching a
                            // one-way edge at its end gives no neighbour.
                            val otherVertex = if (connectedEdge.startVertex == selectedIndex) {
                                connectedEdge.endVertex
                            }
                            else if (connectedEdge.endVertex == selectedIndex && connectedEdge.isBidirectional) {
                                connectedEdge.startVertex
                            }
                            else {
                                null
                            }

                            if (otherVertex != null) {
                                if (!vertices[otherVertex].isVisited) {
                                    val newDistance = vertices[selectedIndex].distance + connectedEdge.distance
                                    // Example: origin 0, edges 0→1 length 5, 0→2 length 2, 2→1
                                    // length 1; settling 0 sets 1 to 5 and 2 to 2, settling 2
                                    // lowers 1 to 3, so the route to 1 is [(2, 0→2), (1, 2→1)].
                                    if (newDistance < vertices[otherVertex].distance) {
                                        vertices[otherVertex].distance = newDistance
                                        vertices[otherVertex].previousVertexIndex = selectedIndex
                                        vertices[otherVertex].previousEdgeIndex = connectedEdgeIndex
                                        vertices[otherVertex].vertexCount = vertices[selectedIndex].vertexCount + 1
                                    }
                                }
                            }
                        }

                        // Vertices settle in distance order, so the first destination settled is
                        // the closest reachable one; an origin listed as a destination yields an
                        // empty route.
                        if (selectedIndex in destinationVertices) {
                            return vertices[selectedIndex].shortestPath(this)
                        }
                    }
                }

                // The search found no reachable destination; settled state is kept for later
                // calls.
                null
            }
        }
        else {
            null
        }
    }
}
