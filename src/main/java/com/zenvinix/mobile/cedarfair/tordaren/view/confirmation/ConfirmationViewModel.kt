package com.zenvinix.mobile.cedarfair.tordaren.view.confirmation

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import confirmation.ConfirmationEvent
import confirmation.ConfirmationUiState
import confirmation.ContinueShopping
import confirmation.ReviewOrder
import kotlinx.coroutines.launch
import navigation.Navigator
import settings.Settings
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

    override suspend fun onEvent(event: Any) {
        // The cast throws ClassCastException for any event that is not a ConfirmationEvent, so
        // only this screen's events may be sent here.
        event as ConfirmationEvent
        when (event) {
            ReviewOrder -> {
                // Popping up to and including "selectTicket" clears the whole upgrade flow from
                // the back stack, so Back from the cart does not return to this confirmation.
                navigationDispatcher.navigateToRoute(
                    "shoppingCart?redirect={result_review_order}",
                    NavOptions.Builder()
                        .setPopUpTo("selectTicket", true)
                        .build()
                )
            }

            ContinueShopping -> {
                // Popping "selectTicket" inclusively before navigating to it leaves a single fresh
                // copy of that screen rather than stacking a second one.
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
