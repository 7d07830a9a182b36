/*
 * Ends the upgrade flow and sends the user onward. State starts as loading and is switched off
 * once in init, keeping the second flag as it is. Each event navigates to a route and pops
 * selectTicket inclusively, which clears the flow's earlier screens from the back stack.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.confirmation

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import confirmation.ConfirmationUiState
import confirmation.GoToCartEvent as ReviewOrder
import confirmation.StateHolder as ConfirmationEvent
import confirmation.UpgradeAnotherEvent as ContinueShopping
import kotlinx.coroutines.launch
import navigation.Navigator
import settings.ApiSettings as Settings
import app.flow4.BaseViewModel

class ConfirmationViewModel(
    private val navigationDispatcher: Navigator,
    private val settings: Settings
) : BaseViewModel<ConfirmationUiState, Any>(
    ConfirmationUiState(true, false)
) {
    init {
        viewModelScope.launch { observeEvents() }
    }

    /** The purchase is done when this screen opens: it stops loading. */
    private fun observeEvents() {
        // Only the loading flag changes. hasMoreUpgradableTickets keeps its initial value of
        // false.
        state.value = ConfirmationUiState(false, state.value.hasMoreUpgradableTickets)
    }

    override suspend fun onEvent(event: Any) {
        // Any argument that is not a ConfirmationEvent throws ClassCastException at this cast.
        event as ConfirmationEvent
        when (event) {
            is ReviewOrder -> {
                // The route string is passed exactly as written, placeholder included. The
                // inclusive pop removes selectTicket before the cart opens.
                navigationDispatcher.navigateToRoute(
                    "shoppingCart?redirect={result_review_order}",
                    NavOptions.Builder()
                        .setPopUpTo("selectTicket", true)
                        .build()
                )
            }

            is ContinueShopping -> {
                navigationDispatcher.navigateToRoute(
                    "selectTicket",
                    NavOptions.Builder()
                        .setPopUpTo("selectTicket", true)
                        .build()
                )
            }
        }
    }
}
