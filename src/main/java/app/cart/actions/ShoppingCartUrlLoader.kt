/*
 * Fetches the cart privacy and terms URLs from the model's provider, then writes both into the
 * model state together.
 */
package app.cart.actions

import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel
import kotlinx.coroutines.flow.update
import yq.ConfigKey as FunPixUrl

class ShoppingCartUrlLoader(
    private val model: ShoppingCartViewModel,
) {

    suspend fun run() {
        val privacyUrl = model.currencyProvider.getUrl(FunPixUrl.CART_PRIVACY_URL)
        val termsUrl = model.currencyProvider.getUrl(FunPixUrl.CART_TERMS_URL)
        // Both values go in through a single copy, and every other state field keeps its current
        // value.
        model.state.update {
            it.copy(
                privacyUrl = privacyUrl,
                termsUrl = termsUrl,
            )
        }
    }
}
