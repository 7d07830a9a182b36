/*
 * Describes one customization on an ordered item; only the id is required, and isRequired defaults
 * to false.
 */
package te2.io.commerce.foodandbeverage.orderhistory

data class OrderHistoryItemCustomization(
    val customizationItemId : String,
    val customizationItemName : String?,
    val customizationItemPrice : String?,
    val isRequired : Boolean = false,
    val modifierCategory : String?
)
