/*
 * Models an order as it arrives in JSON: its identifiers, currency, status, numeric and
 * display-string amounts, products, upsell, problems, customer, zone, token and an estimated
 * preparation time as a Date. Only orderId is non-nullable.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class ApiSubmitAndCheckinResponse(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "currency") val currency: String?,
    @Json(name = "checkinLink") val checkinLink: String?,
    @Json(name = "orderStatus") val orderStatus: String?,
    @Json(name = "orderSubtotal") val orderSubtotal: Double?,
    @Json(name = "displayOrderSubtotal") val displayOrderSubtotal: String?,
    @Json(name = "orderTax") val orderTax: Double?,
    @Json(name = "displayOrderTax") val displayOrderTax: String?,
    @Json(name = "orderTotal") val orderTotal: Double?,
    @Json(name = "displayOrderTotal") val displayOrderTotal: String?,
    @Json(name = "products") val products: List<ApiProduct>?,
    @Json(name = "source") val source: String?,
    @Json(name = "specialInstructions") val specialInstructions: String?,
    @Json(name = "upsell") val upsell: ApiUpsell?,
    @Json(name = "customerName") val customerName: String?,
    @Json(name = "zone") val zone: String?,
    @Json(name = "externalOrderId") val externalOrderId: String?,
    @Json(name = "orderProblems") val orderProblems: ApiOrderProblems?,
    @Json(name = "posOrderId") val posOrderId: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "estimatedPrepTime") val estimatedPrepTime: Date?) {

    /**
     * This is computed on first access and cached. It is true only for the exact, case-sensitive
     * value "MOBILE", so a null or differently cased source gives false.
     */
    val isSourceMobile: Boolean by lazy {
        "MOBILE" == source
    }
    /**
     * This follows the same rule as isSourceMobile with "WEB". Both flags are false for any other
     * source.
     */
    val isSourceWeb: Boolean by lazy {
        "WEB" == source
    }
}
