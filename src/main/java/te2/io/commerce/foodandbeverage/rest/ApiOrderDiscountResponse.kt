/*
 * Discount response with a list of discounts and a list of problems; either list is null when its
 * key is missing.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderDiscountResponse(
    @Json(name = "discounts") val discounts: List<ApiOrderDiscount>?,
    @Json(name = "problems") val problems: List<ApiOrderDiscountProblem>?
)
