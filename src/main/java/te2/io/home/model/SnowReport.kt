/*
 * Holds optional lastUpdate and report strings, mapped from JSON keys of the same names.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnowReport(
    @Json(name = "lastUpdate") val lastUpdate: String?,
    @Json(name = "report") val report: String?
)
