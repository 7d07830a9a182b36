package com.renvodex.android.te2.maps.sdk.model

import com.squareup.moshi.JsonClass

/**
 * A geographic point, in degrees: the anchor of a position marker or of a map entrance.
 */
@JsonClass(generateAdapter = false)
data class LatLon(val lat: Double, val lon: Double)
