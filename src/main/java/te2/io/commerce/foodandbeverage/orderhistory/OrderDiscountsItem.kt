/*
 * Pairs a discount title with its cart discount UUID for one list entry.
 */
package te2.io.commerce.foodandbeverage.orderhistory

data class OrderDiscountsItem(
    val discountTitle: String = "",
    val cartDiscountUuid: String = "",
) : OrderHistoryListItem()
