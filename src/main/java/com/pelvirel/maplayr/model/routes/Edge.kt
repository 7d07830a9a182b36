package com.pelvirel.maplayr.model.routes

import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.utils.nullableString

import org.json.JSONObject

/**
 * A path connecting two vertices, shaped as a cubic Bezier curve that starts at the start
 * vertex, ends at the end vertex (neither stored here), and is governed by the two control
 * points in between.
 *
 * @property startVertex The index of the edge's start vertex. Parsed edges must have a nonnegative
 * integer value for this index.
 * @property endVertex The index of the edge's end vertex. Parsed edges must have a nonnegative
 * integer value for this index.
 * @property controlPoint1 The first control point of the curve.
 * @property controlPoint2 The second control point of the curve.
 * @property distance The length of the edge. Parsed edges always have a nonnegative value.
 * @property flags Optional set of flags attached to the edge.
 * @property isBidirectional Indicates whether or not an edge may be traversed in both directions.
 * This defaults to true.
 * @property terrainId The layer on which this edge should be rendered.
 */
data class Edge(val startVertex: Int,
                val endVertex: Int,
                val controlPoint1: MapPoint,
                val controlPoint2: MapPoint,
                val distance: Double,
                val flags: Set<String>? = null,
                val isBidirectional: Boolean = true,
                val terrainId: TerrainId = TerrainId.Default) {

    internal companion object {

        /**
         * Expects an array of at least two points. Index 0 is the first control point and index 1
         * the second. Any further entries are ignored.
         */
        private fun parseControlPoints(json: JSONObject, key: String): Pair<MapPoint, MapPoint> {
            val controlPoints = json.getJSONArray(key)
            val controlPoint1 = MapPoint.fromJSONArray(controlPoints.getJSONArray(0))
            val controlPoint2 = MapPoint.fromJSONArray(controlPoints.getJSONArray(1))
            return Pair(controlPoint1, controlPoint2)
        }

        /**
         * A missing or non-array key gives null, not an empty set. Duplicate flags collapse into
         * one.
         */
        private fun parseFlags(json: JSONObject, key: String): Set<String>? {
            return json.optJSONArray(key)?.let { array ->
                val flags = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    flags.add(array.getString(i))
                }
                flags.toSet()
            }
        }

        private fun readNonNegativeDouble(json: JSONObject, key: String): Double {
            val value = json.getDouble(key)
            // A negative value is rejected. PathGraph.fromJSON turns this into a
            // PathGraphException.
            if (value < 0) { throw EdgeException("Key $key is less than 0: $json") }
            return value
        }

        private fun readNonNegativeInt(json: JSONObject, key: String): Int {
            val value = json.getInt(key)
            if (value < 0) { throw EdgeException("Key $key is less than 0: $json") }
            return value
        }

        /**
         * Vertex indices are checked only to be nonnegative. Whether they are within the vertex
         * list is not checked here.
         */
        internal fun fromJSON(edgesJSON: JSONObject): Edge {
            val startVertex = readNonNegativeInt(edgesJSON, "startVertex")
            val endVertex = readNonNegativeInt(edgesJSON, "endVertex")
            val controlPoints = parseControlPoints(edgesJSON, "controlPoints")
            val controlPoint1 = controlPoints.first
            val controlPoint2 = controlPoints.second
            val distance = readNonNegativeDouble(edgesJSON, "distance")
            val flags = parseFlags(edgesJSON, "flags")
            // An absent key gives true, so edges are two-way unless marked otherwise.
            val isBidirectional = edgesJSON.optBoolean("isBidirectional", true)
            // A "layer" value puts the edge on an auxiliary terrain. Without it, the edge is on
            // the default terrain.
            val terrainId = edgesJSON.nullableString("layer")
                    ?.let { TerrainId.Auxiliary(it) } ?: TerrainId.Default
            return Edge(startVertex, endVertex, controlPoint1, controlPoint2, distance,
                    flags, isBidirectional, terrainId)
        }
    }
}
