/*
 * Models a JSON object of seven nullable values, six strings plus a nested customer-specific order
 * details object, each stored under a key of the same name as its property.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubmitAndCheckin(

    @Json(name = "cardId") val cardId: String?,
    @Json(name = "checkinLink") val checkinLink: String?,
    @Json(name = "customerEmail") val customerEmail: String?,
    @Json(name = "paymentToken") val paymentToken: String?,
    @Json(name = "customerName") val customerName: String?,

    @Json(name = "customerSpecificOrderDetails") val customerSpecificOrderDetails: ApiCustomerSpecificOrderDetails?,
    @Json(name = "zone") val zone: String?
)
