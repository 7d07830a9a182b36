/*
 * Groups two base-depth Length values, a surface condition string, three Temperature readings, a
 * skies ConditionIcon and a Wind, each nullable so that absent JSON keys leave null.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentConditions(
    @Json(name = "avgBaseDepthMin") val avgBaseDepthMin: Length?,
    @Json(name = "avgBaseDepthMax") val avgBaseDepthMax: Length?,
    @Json(name = "surfaceCondition") val surfaceCondition: String?,
    @Json(name = "currentTemp") val currentTemp: Temperature?,
    @Json(name = "highTemp") val highTemp: Temperature?,
    @Json(name = "lowTemp") val lowTemp: Temperature?,
    @Json(name = "skies") val skies: ConditionIcon?,
    @Json(name = "wind") val wind: Wind?
)
