/*
 * Pairs a nullable description with a nullable icon string, mapped from matching JSON keys.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionIcon(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?
)
