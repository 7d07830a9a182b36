/*
 * Holds a discount read from a response payload, and every property is nullable, so any key may be
 * absent or null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * subtotal is a number while displaySubtotal is a separate string, and nothing ties the two
 * together.
 */
@JsonClass(generateAdapter = true)
class ApiDiscountResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "lineItemId") val lineItemId: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "subtotal") val subtotal: Double?,
    @Json(name = "displaySubtotal") val displaySubtotal: String?,
    @Json(name = "lineItems") val lineItems: List<String>?,
)
