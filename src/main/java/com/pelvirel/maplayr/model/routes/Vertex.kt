/*
 * Represents a routing graph vertex as a map coordinate plus the terrain layers it belongs to,
 * parsed from a JSON object.
 */
package com.pelvirel.maplayr.model.routes

import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import org.json.JSONException
import org.json.JSONObject

data class Vertex(
    val coordinate: MapPoint,
    val terrainIds: Set<TerrainId> = setOf(TerrainId.Default)
) {
    companion object {
        /**
         * Requires a "point" array and throws JSONException without it; "layers" is optional.
         */
        @Throws(JSONException::class)
        internal fun fromJSON(vertexJSON: JSONObject) : Vertex {
            val pointJSONArray = vertexJSON.getJSONArray("point")

            val layersJSONArray = vertexJSON.optJSONArray("layers")
            val terrainIds = if (layersJSONArray != null) {
                val set = mutableSetOf<TerrainId>()

                // The string "null" maps to the default terrain and any other name to an auxiliary
                // one; duplicates collapse in the set, and an empty array gives an empty set
                // rather than the default.
                for (i in 0 until layersJSONArray.length()) {
                    set += when (val layerName = layersJSONArray.getString(i)) {
                        "null" -> TerrainId.Default
                        else -> TerrainId.Auxiliary(layerName)
                    }
                }

                set.toSet()
            }
            else {
                // A missing layers array means the vertex is on the default terrain only.
                setOf(TerrainId.Default)
            }

            return Vertex(
                coordinate = MapPoint.fromJSONArray(pointJSONArray),
                terrainIds = terrainIds
            )
        }
    }
}
