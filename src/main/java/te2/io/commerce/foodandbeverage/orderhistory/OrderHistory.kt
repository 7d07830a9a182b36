/*
 * One past or open food and beverage order, with nullable display fields and a status that decides
 * how it is shown.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import java.util.Date

data class OrderHistory(
    val orderId: String,
    val orderNumber: String?,
    val price: String?,
    val priceAmount: Double? = 0.0,
    val currency: String?,
    val date: Date?,
    val status: OrderStatus,
    val menuLocation: String,
    val poiId: String,
    val prepTime: Date?,
) {
    /**
     * Only COMPLETED is shown as done; PENDING and CHECKED_IN are both shown as open orders.
     */
    enum class OrderStatus {
        COMPLETED,
        PENDING,
        CHECKED_IN,
    }
}
