/*
 * Holds the route network as vertices and edges read from a JSON object, and precomputes which
 * edges touch each vertex. fromJSON parses all vertices first, then all edges, and rewraps
 * JSONException and EdgeException as PathGraphException. closestVertexToCoordinate scans the
 * vertices on one terrain layer for the nearest one.
 */
package com.pelvirel.maplayr.model.routes

import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.opengl.level.TerrainId

import org.json.JSONException
import org.json.JSONObject

data class PathGraph(val vertices: List<Vertex>,
                     val edges: List<Edge>) {

    /**
     * Entry i lists the edge indexes whose start or end is vertex i, and a self-loop is listed
     * once. For example, edges 0→1 and 1→2 give [[0],[0,1],[1]].
     */
    internal val connectedEdgeIndices: List<List<Int>> = vertices.indices.map { vertexIndex ->
        edges.mapIndexedNotNull { index, edge ->
            if (edge.startVertex == vertexIndex || edge.endVertex == vertexIndex) index else null
        }
    }

    /**
     * Returns null when no vertex carries terrainId. On ties the earliest vertex wins, since only
     * a strictly smaller distance replaces the current best.
     */
    internal fun closestVertexToCoordinate(coordinate: MapPoint,
                                           terrainId: TerrainId): Int? {

        var closestIndex: Int? = null
        var minDistance: Double? = null

        for ((index, vertex) in vertices.withIndex()) {
            if (vertex.terrainIds.contains(terrainId)) {
                val distance = coordinate.distanceTo(vertex.coordinate)
                if (minDistance == null || (distance < minDistance)) {
                    closestIndex = index
                    minDistance = distance
                }
            }
        }

        return closestIndex
    }

    internal companion object {

        internal fun fromJSON(routesJSON: JSONObject) : PathGraph {
            val vertices = ArrayList<Vertex>()
            val edges = ArrayList<Edge>()
            try {
                val verticesJSON = routesJSON.getJSONArray("vertices")
                val edgesJSON = routesJSON.getJSONArray("edges")
                for (i in 0 until verticesJSON.length()) {
                    val vertexJSON = verticesJSON.getJSONObject(i)
                    val vertex = Vertex.fromJSON(vertexJSON)
                    vertices.add(vertex)
                }
                for (i in 0 until edgesJSON.length()) {
                    val edgeJSON = edgesJSON.getJSONObject(i)
                    val edge = Edge.fromJSON(edgeJSON)
                    edges.add(edge)
                }
                return PathGraph(vertices, edges)
            } catch (e: JSONException) {
                throw PathGraphException("JSONException. Is the routes.json file in the correct format?")
            } catch (e: EdgeException) {
                throw PathGraphException("MalformedData. Check startVertex, endVertex and distance values. " +
                        e.message)
            }
        }
    }
}
