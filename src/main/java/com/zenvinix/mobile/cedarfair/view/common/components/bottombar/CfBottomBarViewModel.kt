/*
 * Turns bottom bar taps into navigation: a tapped item's route is passed straight to the
 * navigator, and the back event pops the stack. The state is only its initial
 * BottomNavigationState, which nothing here updates.
 */
package com.zenvinix.mobile.cedarfair.view.common.components.bottombar

import bottomnav.BottomNavEvent
import bottomnav.BottomNavigationState
import bottomnav.OnBottomNavBackClick
import bottomnav.OnBottomNavItemClick
import navigation.Navigator
import app.navigation.CfBottomBarDiningRoute
import app.navigation.CfBottomBarHomeRoute
import app.navigation.CfBottomBarRoute
import app.navigation.CfBottomBarShopRoute
import app.navigation.WalletRoute
import app.flow4.BaseViewModel

class CfBottomBarViewModel(
    private val navigationDispatcher: Navigator
) : BaseViewModel<BottomNavigationState, BottomNavEvent>(
    initialState = BottomNavigationState()
) {
    override suspend fun onEvent(event: BottomNavEvent) {
        when (event) {
            is OnBottomNavItemClick -> {
                // Only the five listed routes are matched, each by equality; any other navAction
                // falls through the when and no navigation happens.
                when (event.navAction) {
                    CfBottomBarHomeRoute -> navigationDispatcher.navigateToAction(CfBottomBarHomeRoute)
                    CfBottomBarRoute -> navigationDispatcher.navigateToAction(CfBottomBarRoute)
                    CfBottomBarDiningRoute -> navigationDispatcher.navigateToAction(CfBottomBarDiningRoute)
                    WalletRoute.INSTANCE -> navigationDispatcher.navigateToAction(WalletRoute.INSTANCE)
                    CfBottomBarShopRoute -> navigationDispatcher.navigateToAction(CfBottomBarShopRoute)
                }
            }
            // The back event carries no payload, so it is matched as a single value rather than
            // with is.
            OnBottomNavBackClick -> navigationDispatcher.navigateBack()
        }
    }
}
