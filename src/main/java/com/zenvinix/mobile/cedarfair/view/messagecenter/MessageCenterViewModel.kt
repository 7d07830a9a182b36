package com.zenvinix.mobile.cedarfair.view.messagecenter

import navigation.Navigator
import app.flow4.BaseViewModel

/**
 * Screen model with no view state of its own; the navigator is accepted but never stored, so this
 * model never navigates.
 */
class MessageCenterViewModel(
    navigationDispatcher: Navigator,
) : BaseViewModel<Unit, MessageCenterEvent>(
    initialState = Unit
) {
    override suspend fun onEvent(event: MessageCenterEvent) {
        // The event type has no cases, so any event ends in NoWhenBranchMatchedException
        when (event) {}
    }
}
