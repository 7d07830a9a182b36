/*
 * With no state to manage, it only reacts to OffersAction events by navigating back; any other
 * OffersEvent is ignored by the when.
 */
package com.zenvinix.mobile.cedarfair.view.more.offers

import navigation.Navigator
import offers.OffersAction
import offers.OffersEvent
import app.flow4.BaseViewModel

class OffersViewModel(
    private val navigationDispatcher: Navigator,
) : BaseViewModel<Unit, OffersEvent>(
    initialState = Unit
) {
    override suspend fun onEvent(event: OffersEvent) {
        when (event) {
            is OffersAction -> navigationDispatcher.navigateBack()
        }
    }
}
