package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Mountain Condition models
 */
@JsonClass(generateAdapter = true)
data class MountainConditions(
    @Json(name = "trailsOpen")
    val trailsOpen: Int?,
    @Json(name = "totalTrails")
    val totalTrails: Int?,
    @Json(name = "liftsOpen")
    val liftsOpen: Int?,
    @Json(name = "totalLifts")
    val totalLifts: Int?,
    @Json(name = "seasonTotalSnowFall")
    val seasonTotalSnowFall: Length?,
    @Json(name = "recentSnowFall")
    val recentSnowFall: RecentSnowFall?,
    @Json(name = "currentConditions")
    val currentConditions: CurrentConditions?,
    @Json(name = "oneDayForecast")
    val oneDayForecast: FutureForecast?,
    @Json(name = "twoDayForecast")
    val twoDayForecast: FutureForecast?,
    @Json(name = "threeDayForecast")
    val threeDayForecast: FutureForecast?,
    @Json(name = "snowReport")
    val snowReport: SnowReport?,
    @Json(name = "missingLiftTrailDetails")
    val missingLiftTrailDetails: Boolean = false
)
