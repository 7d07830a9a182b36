/*
 * Holds one discount type as read from JSON, and each of its eight properties is nullable, so any
 * key may be missing or null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * percent, amount and numLineItemsRequired are all Float, so a count such as 2 is stored as 2.0.
 */
@JsonClass(generateAdapter = true)
class ApiDiscountType(
    @Json(name = "id") val id: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "applicationType") val applicationType: String?,
    @Json(name = "percent") val percent: Float?,
    @Json(name = "amount") val amount: Float?,
    @Json(name = "requiresLineItemSelection") val requiresLineItemSelection: Boolean?,
    @Json(name = "numLineItemsRequired") val numLineItemsRequired: Float?,
    @Json(name = "state") val state: String?,
)
