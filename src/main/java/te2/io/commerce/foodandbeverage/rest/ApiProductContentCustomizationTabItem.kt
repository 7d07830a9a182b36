/*
 * Holds one customization tab entry: nullable id, type and section strings, each read from the
 * JSON key of the same name.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductContentCustomizationTabItem(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "section") val section: String?)
