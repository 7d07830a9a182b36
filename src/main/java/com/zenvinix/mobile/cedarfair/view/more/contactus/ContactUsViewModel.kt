/*
 * Keeps no screen state and answers every CommonAction event by calling navigateBack on the
 * navigator; any other CommonEvent does nothing here.
 */
package com.zenvinix.mobile.cedarfair.view.more.contactus

import app.common.CommonAction
import contactus.CommonEvent
import navigation.Navigator
import app.flow4.BaseViewModel

class ContactUsViewModel(
    private val navigationDispatcher: Navigator,
) : BaseViewModel<Unit, CommonEvent>(
    initialState = Unit
) {
    override suspend fun onEvent(event: CommonEvent) {
        when (event) {
            is CommonAction -> navigationDispatcher.navigateBack()
        }
    }
}
