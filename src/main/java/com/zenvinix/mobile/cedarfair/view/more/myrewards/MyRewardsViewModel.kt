/*
 * Has Unit as its state and reacts only to events: each MyRewardsAction calls navigateBack on the
 * navigator, other MyRewardsEvent values fall through.
 */
package com.zenvinix.mobile.cedarfair.view.more.myrewards

import myrewards.MyRewardsAction
import myrewards.MyRewardsEvent
import navigation.Navigator
import app.flow4.BaseViewModel

class MyRewardsViewModel(
    private val navigationDispatcher: Navigator,
) : BaseViewModel<Unit, MyRewardsEvent>(
    initialState = Unit
) {
    override suspend fun onEvent(event: MyRewardsEvent) {
        when (event) {
            is MyRewardsAction -> navigationDispatcher.navigateBack()
        }
    }
}
