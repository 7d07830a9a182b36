/*
 * Holds one event category: its id, display label and images, all required and non-null when read
 * from JSON.
 */
package com.renvodex.android.te2.events.events2.rest

import com.renvodex.te2.core.model.Image2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Events2Category(@Json(name = "id") val id: String,
                      @Json(name = "label") val label: String,
                      @Json(name = "images") val images: List<Image2>)
