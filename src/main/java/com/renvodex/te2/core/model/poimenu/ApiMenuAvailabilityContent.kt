/*
 * Menu name and description. An omitted key defaults to "", but an explicit JSON null stays null.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiMenuAvailabilityContent(
    @Json(name = "description") val description: String? = "",
    @Json(name = "name") val name: String? = ""
)
