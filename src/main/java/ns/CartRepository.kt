package ns

import commerce.cart.ShoppingCart

/**
 * The shopper's cart at the commerce back end (the shopping cart view model's calls also name it
 * `rs.CartLoader` and `park.signature.resume.CartRemoteRepository`). Each answer is the cart as the back end now
 * holds it, null when the call failed.
 */
interface CartRepository {
    suspend fun loadCart(): ShoppingCart?

    /**
     * Sets the quantity of the product's line (adding the line when the cart has none); the cart's version goes with it.
     * [custom] are the line's custom fields (a pass upgrade's holder, which the line gives back as its `tordaRenData`).
     */
    suspend fun add(cartId: String, version: Int, productCode: String, quantity: Int, custom: Map<String, String> = emptyMap()): ShoppingCart?

    /** The same change under the name that removal uses (quantity 0 removes the line). */
    suspend fun updateQuantity(cartId: String, version: Int, productCode: String, quantity: Int): ShoppingCart? =
        add(cartId, version, productCode, quantity)
}
