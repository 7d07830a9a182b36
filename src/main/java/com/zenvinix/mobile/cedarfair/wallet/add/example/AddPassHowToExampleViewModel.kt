package com.zenvinix.mobile.cedarfair.wallet.add.example

import app.flow4.BaseViewModel
import app.common2.DefaultPlaceholder
import navigation.NavigationDispatcher

/**
 * ViewModel for the Add Pass Example Image screen.
 *
 * @param navigationDispatcher Used to navigate forward or backwards through the app.
 */
class AddPassHowToExampleViewModel internal constructor(
    private val navigationDispatcher: NavigationDispatcher
) : BaseViewModel<Unit, DefaultPlaceholder>(Unit) {

    /**
     * Handles events for the example image screen.
     *
     * @param action An event that can be called within the view or another view model and has
     * side effects.
     */
    override suspend fun onEvent(action: DefaultPlaceholder) {
        // CloseExample is the only event acted on; other DefaultPlaceholder values are ignored.
        when (action) {
            // Closing simply pops this screen; nothing is passed back to the caller.
            DefaultPlaceholder.INSTANCE -> navigationDispatcher.navigateBack()
        }
    }
}
