/*
 * List entry holding an order's location and display number, both defaulting to empty.
 */
package te2.io.commerce.foodandbeverage.orderhistory

class OrderHistoryInfoItem(
    val location: String = "",
    val displayOrderNumber: String = ""
) : OrderHistoryListItem()
