/*
 * Holds two optional MinMax<Length> snowfall ranges, read from the JSON keys "24hours" and
 * "last5days".
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentSnowFall(
    @Json(name = "24hours") val twentyFourHours: MinMax<Length>?,
    @Json(name = "last5days") val lastFiveDays: MinMax<Length>?
)
