/*
 * Runs the shopping cart model's initialization as one suspending step.
 */
package app.cart.actions

import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel

class ShoppingCartStarter(
    private val model: ShoppingCartViewModel,
) {

    suspend fun run() {
        model.initialize()
    }
}
