/*
 * Keeps the state for the I-want-to root screen and turns its actions into work. A navigation
 * action hands its destination's command straight to the navigator. A refresh action starts a
 * coroutine that asks the sign-in data source for its status and writes the result into the state.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.root

import androidx.lifecycle.viewModelScope
import app.auth.CognitoAuthDataSource
import app.flow4.BaseViewModel
import app.iwantto.IWantToAction
import app.iwantto.IWantToState
import app.iwantto.NavigateToCommand
import app.iwantto.RefreshLocation
import location.LocationListener
import app.remoteconfig.RemoteConfigRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator

/**
 * The user is treated as logged in from the start, and stays so until a refresh action reports
 * otherwise.
 */
public class IWantToViewModel(
    private val navigationDispatcher: Navigator,
    private val dataSource: CognitoAuthDataSource,
    private val locationListener: LocationListener,
    remoteConfig: RemoteConfigRepository,
) : BaseViewModel<IWantToState, IWantToAction>(
    initialState = IWantToState(
        isNewRedemptionHistoryEnabled = true,
        isUserProfileCompleted = false,
        isUserLoggedIn = true,
        isEAReservationsEnabled = false,
        isNewCardHubEnabled = false,
    ),
) {

    private suspend fun refreshLocation() {
        val result = dataSource.checkSignInStatus()

        _state.update {
            it.copy(isUserLoggedIn = result.isSignedIn)
        }
    }

    override suspend fun onEvent(event: IWantToAction) {
        when (event) {
            is NavigateToCommand -> {
                navigationDispatcher.executeNavCommand(event.destination.command)
            }

            is RefreshLocation -> {
                // Launched in viewModelScope, so onEvent returns at once and the check is
                // cancelled when the view model is cleared.
                viewModelScope.launch {
                    refreshLocation()
                }
            }
        }
    }
}
