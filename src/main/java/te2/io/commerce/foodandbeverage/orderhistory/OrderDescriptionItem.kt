/*
 * Holds the description text for one order-history list entry.
 */
package te2.io.commerce.foodandbeverage.orderhistory

data class OrderDescriptionItem(
    val description: String = ""
) : OrderHistoryListItem()
