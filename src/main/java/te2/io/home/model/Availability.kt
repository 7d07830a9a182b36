/*
 * Pairs nullable open and close strings, mapped from JSON keys of those names.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Availability(
    @Json(name = "open") val open: String?,
    @Json(name = "close") val close: String?
)
