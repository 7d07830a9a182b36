/*
 * Handles the boarding pass screen's only action, closing, by navigating back; the view model
 * keeps no state, so its state type is Unit.
 */
package com.zenvinix.mobile.cedarfair.view.boradingpass

import boardingpass.BoardingPassAction
import boardingpass.BoardingPassCloseAction
import navigation.Navigator
import app.flow4.BaseViewModel

class BoardingPassViewModel(
    private val navigationDispatcher: Navigator
) : BaseViewModel<Unit, BoardingPassAction>(
    initialState = Unit
) {
    override suspend fun onEvent(event: BoardingPassAction) {
        when (event) {
            is BoardingPassCloseAction -> navigationDispatcher.navigateBack()
        }
    }
}
