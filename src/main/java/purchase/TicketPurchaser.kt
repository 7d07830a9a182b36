package purchase

import beldavex.TordaRenData
import commerce.cart.ShoppingCart
import ns.CartRepository

/**
 * Puts a product into the shopper's cart at the commerce back end (used by the pass
 * upgrade's holder form, CalsaRioViewModel): the product's line goes up by the quantity. The answer is the cart
 * that holds it, null when the cart could not be loaded or changed. The back end's cart takes products by code
 * and quantity, with custom fields: the upgrade's holder goes on the line as those (the names that the cart mapper,
 * app/mapper/Mappers.kt, reads back; the fast lane hands none); the line's name, variant and category go no further than this call.
 */
class TicketPurchaser(private val cart: CartRepository) {
    suspend fun purchase(name: String, productId: String, quantity: Int, variantId: Int, category: String, data: TordaRenData?): ShoppingCart? {
        val current = cart.loadCart() ?: return null
        val inCart = current.lineItems.firstOrNull { it.productKey == productId }?.quantity ?: 0
        val custom = if (data == null) emptyMap() else mapOf(
            "upgradedBarcode" to data.upgradedBarcode, "upgradeId" to data.upgradeId, "customerFirstName" to data.customerFirstName,
            "customerLastName" to data.customerLastName, "customerBirthDate" to data.customerBirthDate.date.toString(),
        )
        return cart.add(current.id, current.version, productId, inCart + quantity, custom)
    }
}
