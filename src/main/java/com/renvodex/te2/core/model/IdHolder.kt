/*
 * Wraps one required, non-null string id read from the JSON key id.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdHolder(
        @Json(name = "id") val id: String
)
