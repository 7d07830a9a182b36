/*
 * Handles the share screen's events, starting from a state with a null first field, an empty
 * string and skipMessage off. A share click first stores the message opt-out in shared preferences
 * when skipMessage is on, then launches ShareLambda on the injected dispatcher. A toggle flips
 * skipMessage, and back delegates to the navigator.
 */
package com.zenvinix.mobile.cedarfair.wallet.beldaVexShare

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator
import share.ShareEvent
import share.ShareEvents
import share.ShareLambda
import wallet.beldavex.share.BeldaVexShareState as ShareState
import wallet.beldavex.share.copy
import storage.PreferencesSource
import storage.PreferencesSourceImpl
import app.flow4.BaseViewModel
import repository.WalletRepository

class BeldaVexShareViewModel(
    val navigationDispatcher: Navigator,
    val savedStateHandle: SavedStateHandle,
    private val preferences: PreferencesSource,
    val walletRepository: WalletRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<ShareState, ShareEvent>(ShareState(null, "", false)) {
    override suspend fun onEvent(event: ShareEvent) {
        when (event) {
            // When share is clicked
            ShareEvents.ShareClicked -> {
                val currentState = state.value
                // Only a true flag is written; with skipMessage off, any value stored earlier
                // stays unchanged.
                if (currentState.skipMessage) {
                    val editor: SharedPreferences.Editor =
                        (preferences as PreferencesSourceImpl).sharedPreferences().edit()
                    editor.putBoolean("share_season_pass_message", true)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the launch below does not wait for storage.
                    editor.apply()
                }
                viewModelScope.launch(context = dispatcher, block = ShareLambda(this))
            }

            // When toggle ticket is clicked
            ShareEvents.ToggleTicket -> {
                // update reruns the lambda if the state changed concurrently, so the flip always
                // starts from the latest skipMessage.
                mutableState.update { currentState ->
                    currentState.copy(
                        skipMessage = !currentState.skipMessage,
                    )
                }
            }

            ShareEvents.NavigateBack -> {
                navigationDispatcher.navigateBack()
            }
        }
    }
}
