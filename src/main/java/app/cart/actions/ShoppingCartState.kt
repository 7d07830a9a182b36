package app.cart.actions

import cart.CartItemDetails
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

/**
 * The shopping cart screen's state (of its view model, `ShoppingCartViewModel`, and the URL loader): the
 * signed-in flag, the cart and whether it is empty, the loading flags, the express (Google) pay click, the cart's
 * payment method, its currency and the terms and privacy links that the screen shows.
 */
data class ShoppingCartState(
    val isSignedIn: Boolean,
    val isCartEmpty: Boolean,
    val isLoading: Boolean,
    val cart: CartItemDetails?,
    val isGooglePayAvailable: Boolean,
    val isProcessingPayment: Boolean,
    val isExpressPayClicked: Boolean,
    val paymentMethod: PaymentMethod?,
    val currencyCode: String,
    val termsUrl: String,
    val privacyUrl: String,
)
