/*
 * Handles the FunPix screen, which keeps no state (Unit); its only event, NavigateBackClick, asks
 * the navigation dispatcher to go back.
 */
package com.zenvinix.mobile.cedarfair.view.funpix

import lo.FunPixEvent
import lo.NavigateBackClick
import app.flow4.BaseViewModel
import navigation.NavigationDispatcher

class FunPixViewModel(val navigationDispatcher: NavigationDispatcher) :
    BaseViewModel<Unit, FunPixEvent>(initialState = Unit) {
    override suspend fun onEvent(event: FunPixEvent) {
        return when (event) {
            is NavigateBackClick -> {
                navigationDispatcher.navigateBack()
            }
        }
    }
}
