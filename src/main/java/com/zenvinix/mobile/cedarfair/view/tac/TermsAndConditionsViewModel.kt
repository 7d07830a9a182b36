package com.zenvinix.mobile.cedarfair.view.tac

import app.flow4.BaseViewModel
import navigation.NavigationDispatcher
import app.wallet.callbacks.DefaultCallbacks
import termsactions.WalletCallback

/**
 * ViewModel for the Terms and Conditions screen.
 *
 * @param navigationDispatcher Used to navigate and move backwards through the app.
 */
class TermsAndConditionsViewModel internal constructor(
    private val navigationDispatcher: NavigationDispatcher
) : BaseViewModel<Unit, WalletCallback>(Unit) {

    /**
     * Handles events for the terms screen.
     *
     * @param action An event that triggers an action to occur such as a button click or activity
     * change.
     */
    override suspend fun onEvent(action: WalletCallback) {
        // Only DefaultCallbacks is handled here; any other WalletCallback reaching this screen
        // falls through the when and does nothing.
        when (action) {
            is DefaultCallbacks -> navigationDispatcher.navigateBack()
        }
    }
}
