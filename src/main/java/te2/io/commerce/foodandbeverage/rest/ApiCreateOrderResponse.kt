/*
 * Order-creation response body in which only orderId is required; every other field may be missing
 * or null. Money amounts arrive both as Doubles and as preformatted display strings. Three fields
 * are java.util.Date, so the Moshi instance needs a Date adapter, which Moshi does not supply by
 * default.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class ApiCreateOrderResponse (

    @Json(name = "checkinLink") val checkinLink: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "customerEmail") val customerEmail: String?,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "orderStatus") val orderStatus: String?,
    @Json(name = "orderSubtotal") val orderSubtotal: Double?,
    @Json(name = "displayOrderSubtotal") val displayOrderSubtotal: String?,
    @Json(name = "orderTax") val orderTax: Double?,
    @Json(name = "displayOrderTax") val displayOrderTax: String?,
    @Json(name = "orderTotal") val orderTotal: Double?,
    @Json(name = "displayOrderTotal") val displayOrderTotal: String?,
    @Json(name = "placeId") val placeId: String?,
    @Json(name = "products") val products: List<ApiProduct>?,
    @Json(name = "source") val source: String?,
    @Json(name = "specialInstructions") val specialInstructions: String?,
    @Json(name = "upsell") val upsell: ApiUpsell?,
    @Json(name = "customerName") val customerName: String?,
    @Json(name = "zone") val zone: String?,
    @Json(name = "externalOrderId") val externalOrderId: String?,
    @Json(name = "orderProblems") val orderProblems: ApiOrderProblems?,
    @Json(name = "posOrderId") val posOrderId: String?,
    @Json(name = "discounts") val discounts: List<ApiDiscountResponse>?,
    @Json(name = "created") val created: Date?,
    @Json(name = "lastUpdated") val lastUpdated: Date?,
    @Json(name = "estimatedPrepTime") val estimatedPrepTime: Date?,
    @Json(name = "cardBrand") val cardBrand: String?,
    @Json(name = "cardLast4") val cardLast4: String?,
    @Json(name = "placeName") val placeName: String?
) {
    // True only for the exact string MOBILE; a null source makes both flags false.
    val isSourceMobile by lazy { "MOBILE" == source }
    val isSourceWeb by lazy { "WEB" == source }

    // orderStatus is held as a plain String, so it must be compared with these constants by name.
    // valueOf throws for any status not listed here.
    enum class OrderStatus {
        RELEASED,
        SUBMITTED,
        READY
    }
}
