/*
 * Holds a temperature in Fahrenheit and Celsius as separate optional floats, with no conversion
 * between them.
 */
package te2.io.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Temperature(
    @Json(name = "fahrenheit") val fahrenheit: Float?,
    @Json(name = "celsius") val celsius: Float?
)
