package cart

import commerce.cart.LineItem
import commerce.cart.ProductPrice
import commerce.cart.ShoppingCart

/**
 * The cart as the checkout screens show it (read by the cart and review-order view models and
 * state): its id and version (which each change sends back), its lines and its total.
 */
data class CartItemDetails(
    val id: String,
    val version: Int,
    val items: List<CartLine>,
    val totalPrice: Double?,
) {
    /** One line of the cart: its product's name and category, its quantity and unit price; each line is ordered. */
    data class CartLine(
        val code: String?,
        val name: String?,
        val category: String,
        val quantity: Int,
        val price: ProductPrice?,
        val isSelected: Boolean? = true,
    )

    companion object {
        fun from(cart: ShoppingCart): CartItemDetails = CartItemDetails(
            id = cart.id,
            version = cart.version,
            items = cart.lineItems.orEmpty().map { it.toLine() },
            totalPrice = cart.totalPrice?.toDouble(),
        )

        private fun LineItem.toLine() = CartLine(productKey, name, categoryName.orEmpty(), quantity, price)
    }
}
