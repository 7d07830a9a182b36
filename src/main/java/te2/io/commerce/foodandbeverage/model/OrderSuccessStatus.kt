/*
 * Reports an order attempt's outcome with its problems, applied discounts and money amounts.
 */
package te2.io.commerce.foodandbeverage.model

import te2.io.commerce.foodandbeverage.rest.ApiDiscountResponse
import te2.io.commerce.foodandbeverage.rest.ApiOrderProblems

/**
 * Every field is mutable; each amount comes as a nullable number paired with a separate display
 * string.
 */
data class OrderSuccessStatus(
        var isSuccessful: Boolean,
        var orderProblems: ApiOrderProblems?,
        var discountsApplied: List<ApiDiscountResponse>?,
        var orderSubtotal: Double?,
        var orderSubtotalDisplay: String?,
        var taxes: Double?,
        var taxesDisplay: String?,
        var orderTotal: Double?,
        var displayOrderTotal: String?
        )
