/*
 * Turns the order confirmation screen's events into navigation, moving on to the order summary on
 * a continue click; its state stays Unit throughout.
 */
package com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation

import app.flow4.BaseViewModel
import confirmation.ContinueClick
import confirmation.OrderConfirmationAction
import navigation.Navigator
import app.navigation.OrderSummaryRoute

class OrderConfirmationViewModel(
    private val navigationDispatcher: Navigator
) : BaseViewModel<Unit, Any>(
    initialState = Unit
) {

    override suspend fun onEvent(event: Any) {

        // Any event that is not an OrderConfirmationAction fails this cast with a
        // ClassCastException.
        event as OrderConfirmationAction

        when (event) {
            ContinueClick -> navigationDispatcher.navigateToAction(OrderSummaryRoute.INSTANCE)
        }
    }
}
