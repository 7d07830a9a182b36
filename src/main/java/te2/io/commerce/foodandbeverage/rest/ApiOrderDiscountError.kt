/*
 * Models a discount error returned in JSON as four nullable strings, with an extension that maps
 * the raw errorCode text onto a DiscountErrorCode constant.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderDiscountError (
        @Json(name = "type") val type: String?,
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "numLineItemsRequired") val numLineItemsRequired: String?,
        @Json(name = "errorCode") val errorCode: String?
)

/**
 * Compares errorCode with each constant's toString() exactly and case-sensitively, checking only
 * LOCKED, UNAVAILABLE and INVALID; a null or unmatched code returns NONE.
 */
fun ApiOrderDiscountError.errorCodeEnum(): DiscountErrorCode =
        when {
            errorCode == DiscountErrorCode.LOCKED.toString() -> {
                DiscountErrorCode.LOCKED
            }
            errorCode == DiscountErrorCode.UNAVAILABLE.toString() -> {
                DiscountErrorCode.UNAVAILABLE
            }
            errorCode == DiscountErrorCode.INVALID.toString() -> {
                DiscountErrorCode.INVALID
            }
            else -> DiscountErrorCode.NONE
        }
