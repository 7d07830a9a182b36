/*
 * Header row of an order-history list carrying only its title text.
 */
package te2.io.commerce.foodandbeverage.orderhistory

class OrderHistoryTitleItem(
        val title: String = ""
) : OrderHistoryListItem()
