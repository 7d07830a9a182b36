/*
 * Holds one map's decoded payload as immutable Moshi-generated models. The nested classes mirror
 * nested JSON objects, and every property is non-null, so an absent field makes decoding fail.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.renvodex.te2.core.model.Position
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapDataPayload(
    val entrance: Entrance,
    val image: Image,
    val localLinearTransformStrategy: LocalLinearTransformStrategy,
    val mapGrid: Array<IntArray>,
    val stepsPerMin: Int
) {
    @JsonClass(generateAdapter = true)
    class Entrance(
        val location: LatLon,
        val mapId: String,
        val position: Position
    )

    @JsonClass(generateAdapter = true)
    class LocalLinearTransformStrategy(
        val params: Param,
    )

    @JsonClass(generateAdapter = true)
    class Param(
        val positionMarkers: List<PositionMarker>
    )
}
