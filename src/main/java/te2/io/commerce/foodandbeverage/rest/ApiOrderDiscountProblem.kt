/*
 * Problem entry for one discount code. The JSON key errors is read into discountErrors, and both
 * fields may be absent.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderDiscountProblem(
    @Json(name = "discountCode") val discountCode: String?,
    @Json(name = "errors") val discountErrors: List<ApiOrderDiscountError>?
)
