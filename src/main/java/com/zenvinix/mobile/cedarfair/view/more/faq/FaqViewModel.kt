/*
 * Holds no state of its own; a FaqAction event sends the user back through navigateBack, and other
 * FaqEvent values are ignored.
 */
package com.zenvinix.mobile.cedarfair.view.more.faq

import faq.FaqAction
import faq.FaqEvent
import navigation.Navigator
import app.flow4.BaseViewModel

class FaqViewModel(
    private val navigationDispatcher: Navigator,
) : BaseViewModel<Unit, FaqEvent>(
    initialState = Unit
) {
    override suspend fun onEvent(event: FaqEvent) {
        when (event) {
            is FaqAction -> navigationDispatcher.navigateBack()
        }
    }
}
