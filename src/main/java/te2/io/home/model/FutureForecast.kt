package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * Structure:
 *
 * ```
 * {
 *       "highTemp": { "°F": 32, "°C": 0 },
 *       "lowTemp": { "°F": 28, "°C": -2 },
 *       "snowFall": { "in": 6, "cm": 15.24 },
 *       "skies": { "icon": "snow", "label": "Light snow", "text": "snow" },
 *       "wind": {
 *         "prevailingDirection": "N",
 *         "speed": { "kilometersPerHour": 5, "milesPerHour": 3 }
 *       }
 *     }
 * ```
 */
@JsonClass(generateAdapter = true)
data class FutureForecast(
    @Json(name = "highTemp")
    val highTemp: Temperature?,
    @Json(name = "lowTemp")
    val lowTemp: Temperature?,
    @Json(name = "snowFall")
    val snowFall: Length?,
    @Json(name = "skies")
    val skies: ConditionIcon?,
    @Json(name = "wind")
    val wind: Wind?
)
