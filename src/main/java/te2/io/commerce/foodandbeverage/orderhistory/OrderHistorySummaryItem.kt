/*
 * Holds the price summary row of an order-history list: each amount appears as display text and as
 * a number, with optional currency and discounts.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import te2.io.commerce.foodandbeverage.rest.ApiDiscountResponse

data class OrderHistorySummaryItem(
        val subtotal: String = "",
        val subtotalAmount: Double = 0.0,
        val taxes: String = "",
        val taxesAmount: Double = 0.0,
        val total: String = "",
        val totalAmount: Double = 0.0,
        val chargedString: String = "",
        val currency: String?,
        val discounts: List<ApiDiscountResponse>?
) : OrderHistoryListItem()
