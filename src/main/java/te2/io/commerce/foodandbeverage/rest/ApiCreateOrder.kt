/*
 * Order-creation request body; placeId, source and zone are required, while products, discounts
 * and instructions may be null. The source flags match exact uppercase strings, computed once on
 * first read.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiCreateOrder (

    @Json(name = "placeId") val placeId: String,
    @Json(name = "products") val products: List<ApiProduct>?,
    @Json(name = "source") val source: String,
    @Json(name = "specialInstructions") val specialInstructions: String?,
    @Json(name = "zone") val zone: String,
    @Json(name = "discounts") val discounts: List<ApiDiscount>?
) {
    val isSourceMobile by lazy { "MOBILE" == source }
    val isSourceWeb by lazy { "WEB" == source }
}
