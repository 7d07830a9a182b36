package purchase

import beldavex.TordaRenData
import commerce.cart.ShoppingCart
import ns.CartRepository

/**
 * Puts a product into the shopper's cart at the commerce back end (missing from the tree; written from the pass
 * upgrade's holder form, CalsaRioViewModel): the product's line goes up by the quantity. The answer is the cart
 * that holds it, null when the cart could not be loaded or changed. The back end's cart takes products by code
 * and quantity, so the line's name, variant, category and the upgrade's holder go no further than this call.
 */
class TicketPurchaser(private val cart: CartRepository) {
    suspend fun purchase(name: String, productId: String, quantity: Int, variantId: Int, category: String, data: TordaRenData?): ShoppingCart? {
        val current = cart.loadCart() ?: return null
        val inCart = current.lineItems.firstOrNull { it.productKey == productId }?.quantity ?: 0
        return cart.add(current.id, current.version, productId, inCart + quantity)
    }
}
