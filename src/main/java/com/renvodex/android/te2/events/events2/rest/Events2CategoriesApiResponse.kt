/*
 * Holds the categories list of the event-categories response; the list is required and may not be
 * null.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Events2CategoriesApiResponse(@Json(name = "categories") val categories: List<Events2Category>)
