/*
 * Keeps no screen state of its own (Unit) and reacts to one WalletStatus case: an Idle event
 * navigates back, and any other event does nothing.
 */
package com.zenvinix.mobile.cedarfair.view.privacypolicy

import navigation.Navigator
import wallet.status.Idle
import wallet.status.WalletStatus
import app.flow4.BaseViewModel

class PrivacyPolicyViewModel(
    private val navigationDispatcher: Navigator
) : BaseViewModel<Unit, WalletStatus>(
    initialState = Unit
) {
  override suspend fun onEvent(event: WalletStatus) {
    when (event) {
      is Idle -> navigationDispatcher.navigateBack()
    }
  }
}
