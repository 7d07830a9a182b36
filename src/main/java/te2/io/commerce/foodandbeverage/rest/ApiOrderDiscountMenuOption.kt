/*
 * Menu option reference for a discount line item, with an optional type and an optional id.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderDiscountMenuOption(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: String?
)
