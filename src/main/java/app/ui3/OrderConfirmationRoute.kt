/*
 * Draws the order confirmation from a Hilt-provided view model and routes every user action to
 * that model's handler.
 */
@file:JvmName("ComposableUtilsKt")
@file:JvmMultifileClass

package app.ui3

// The order confirmation's route.

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation.OrderConfirmationViewModel
import components.orderConfirmation

@Composable
fun OrderConfirmationRoute() {
    // Recompositions reuse this instance through the nearest ViewModelStoreOwner.
    val viewModel = hiltViewModel<OrderConfirmationViewModel>()
    orderConfirmation(actionCallback = viewModel.actionHandler)
}
