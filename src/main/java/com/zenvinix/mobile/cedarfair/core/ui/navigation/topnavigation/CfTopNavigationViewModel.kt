/*
 * Routes each top-bar action to a destination: account, cart and search go through the navigation
 * dispatcher as route objects, back pops through the same dispatcher, and messages open the push
 * SDK's message center directly.
 */
package com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation

import app.flow4.BaseViewModel
import com.urbanairship.messagecenter.MessageCenter
import navigation.NavigationDispatcher
import app.navigation.AccountRoute
import app.navigation.Search
import app.navigation.ShoppingCartRoute
import topnav.TopNavAction

class CfTopNavigationViewModel(
    private val navigationDispatcher: NavigationDispatcher
) : BaseViewModel<Unit, TopNavAction>(Unit) {

    override suspend fun onEvent(event: TopNavAction) {
        when (event) {
            TopNavAction.ACCOUNT -> navigationDispatcher.navigateToAction(AccountRoute.INSTANCE)
            TopNavAction.CART -> navigationDispatcher.navigateToAction(ShoppingCartRoute.INSTANCE)
            TopNavAction.SEARCH -> navigationDispatcher.navigateToAction(Search.INSTANCE)
            TopNavAction.BACK -> navigationDispatcher.navigateBack()
            // Bypasses the dispatcher; passing null names no particular message.
            TopNavAction.MESSAGES -> MessageCenter.shared().showMessageCenter(null)
        }
    }
}
