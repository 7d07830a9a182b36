/*
 * Shows perks for one pass: the pass id comes from the "passId" argument, perks are loaded once in
 * viewModelScope and written into the state, and events either go back or flip one of two view
 * flags. Every change goes through StateFlow update, so the load and the toggles each build on the
 * latest state.
 */
package com.zenvinix.mobile.cedarfair.wallet.zalveRix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.zalverix.ZalveRixAction
import app.zalverix.BaseZalveRixAction as ZalveRixEvent
import app.zalverix.copy
import app.zalverix.ZalveRixState
import app.flow4.BaseViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator
import perks.PerkRepository
import cacheexpiry.CacheExpiryProvider
import app.remoteconfig.RemoteConfigRepository as DefaultCacheExpiryProvider

class ZalveRixViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val navigationDispatcher: Navigator,
    private val perkRepository: PerkRepository,
    tracker: DefaultCacheExpiryProvider
) : BaseViewModel<ZalveRixState, ZalveRixEvent>(
    ZalveRixState("", emptyList<Any>(), emptyList<Any>(), false, false, "")
) {
    /**
     * Holds the repository under the CacheExpiryProvider type, which is what loadPerks is given.
     */
    private val tracker: CacheExpiryProvider = tracker

    init {
        state.update { it.copy(selectedPass = savedStateHandle["passId"] ?: "") }
        viewModelScope.launch {
            // The qualifier selects the property; a bare tracker here would name the constructor
            // parameter, which init blocks can still see.
            val perks = perkRepository.loadPerks(this@ZalveRixViewModel.tracker)
            // the loaded history is handed on to the state (it had been dropped)
            state.update { it.copy(redeemedPerks = perks.redeemedPerks, zalveRix = perks.zalveRix) }
        }
    }

    override suspend fun onEvent(event: ZalveRixEvent) {
        when (event) {
            ZalveRixAction.DEFAULT -> navigationDispatcher.navigateBack()
            // Each press flips the flag, so two presses restore its first value; TERTIARY does the
            // same for seeAllRedeemed.
            ZalveRixAction.SECONDARY -> state.update { it.copy(seeAllExpired = !it.seeAllExpired) }
            ZalveRixAction.TERTIARY -> state.update { it.copy(seeAllRedeemed = !it.seeAllRedeemed) }
        }
    }
}
