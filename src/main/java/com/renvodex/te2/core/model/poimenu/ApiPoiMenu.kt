/*
 * Models one point of interest's menu payload read from JSON. Only id is non-null, so a missing or
 * null id fails parsing, while every other field may be absent or null.
 */
package com.renvodex.te2.core.model.poimenu

import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.model.Location
import com.renvodex.te2.core.model.POICurrentStatus
import com.renvodex.te2.core.model.Tag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this class to ApiPoiMenuJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class ApiPoiMenu(
        @Json(name = "id") val id: String,
        @Json(name = "description") val description: String?,
        @Json(name = "label") val label: String?,
        @Json(name = "status") val status: POICurrentStatus?,
        @Json(name = "images") val images: List<Image>?,
        @Json(name = "menus") val menus: List<ApiMenuSchedule>?,
        @Json(name = "location") val location: Location?,
        @Json(name = "tags") val tags: List<Tag>?
)
