package com.renvodex.android.te2.maps.sdk.model

import com.renvodex.te2.core.model.Position
import com.squareup.moshi.JsonClass

/**
 * Model object which contains SDK-specific and core-specific position data
 */
@JsonClass(generateAdapter = true)
class PositionMarker(
        val latLon: LatLon,
        val position: Position,
        val accuracy: Double?
)
