/*
 * Describes one trail as received in JSON: its name, Status, difficulty and icon strings, yes/no
 * feature flags, and mountain area.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so an entry lacking any key can still be represented.
 */
@JsonClass(generateAdapter = true)
data class TrailInformation(
    @Json(name = "name") val name: String?,
    @Json(name = "status") val status: Status?,
    @Json(name = "statusLabel") val statusLabel: String?,
    @Json(name = "difficulty") val difficulty: String?,
    @Json(name = "trailIcon") val trailIcon: String?,
    @Json(name = "snowMaking") val snowMaking: Boolean?,
    @Json(name = "grooming") val grooming: Boolean?,
    @Json(name = "nightSkiing") val nightSkiing: Boolean?,
    @Json(name = "moguls") val moguls: Boolean?,
    @Json(name = "glades") val glades: Boolean?,
    @Json(name = "mountainArea") val mountainArea: String?
)
