/*
 * Describes one ordered product as a history list entry, keeping its price both as text and as a
 * number along with its quantity, modifiers, customizations, request and an optional line
 * discount.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import te2.io.commerce.foodandbeverage.rest.ApiDiscountResponse

data class OrderHistoryItem(
    val itemId : String,
    val itemName : String = "",
    val itemPrice : String = "",
    val itemPriceAmount : Double = 0.0,
    val currency : String?,
    val itemRequiredModifier : String = "",
    val itemRequiredModifierId : String = "",
    val itemQuantity : Int = 0,
    val imageUrl : String?,
    val itemCustomizationList : List<OrderHistoryItemCustomization>?,
    val specialRequest : String = "",
    val lineItemDiscount: ApiDiscountResponse? = null,
    val cartUuid : String = "",
) : OrderHistoryListItem()
