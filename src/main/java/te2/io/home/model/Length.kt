package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * Structure:
 *
 * ```
 * { "in":  6, "cm": 15.24 }
 * ```
 *
 * @property inches inches
 * @property centimeters centimeters
 */
@JsonClass(generateAdapter = true)
data class Length(
    @Json(name = "in")
    val inches: Float,
    @Json(name = "cm")
    val centimeters: Float
)
