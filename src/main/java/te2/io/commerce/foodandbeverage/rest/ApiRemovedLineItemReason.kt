/*
 * Maps nine JSON strings to enum constants, each by the exact string in its @Json annotation,
 * which here matches the constant name; any other string makes Moshi's standard enum adapter throw
 * rather than return null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.Json

enum class ApiRemovedLineItemReason {
    @Json(name = "UNAVAILABLE")
    UNAVAILABLE,
    @Json(name = "SCHEDULE")
    SCHEDULE,
    @Json(name = "ORDER_CHANGED")
    ORDER_CHANGED,
    @Json(name = "RESTRICTED")
    RESTRICTED,
    @Json(name = "QUANTITY_EXCEEDED")
    QUANTITY_EXCEEDED,
    @Json(name = "INVALID_DISCOUNT")
    INVALID_DISCOUNT,
    @Json(name = "INVALID_DISCOUNT_CODE")
    INVALID_DISCOUNT_CODE,
    @Json(name = "INVALID_DISCOUNT_REQUIREMENT")
    INVALID_DISCOUNT_REQUIREMENT,
    @Json(name = "INVALID_DISCOUNT_LINE_ITEM")
    INVALID_DISCOUNT_LINE_ITEM
}
