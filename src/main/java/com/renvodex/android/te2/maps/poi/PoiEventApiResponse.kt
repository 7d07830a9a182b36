/*
 * Moshi model of the events response; an absent events key gives an empty list.
 */
package com.renvodex.android.te2.maps.poi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoiEventApiResponse(
        @Json(name = "events") val events: List<PoiEvent> = listOf()
)
