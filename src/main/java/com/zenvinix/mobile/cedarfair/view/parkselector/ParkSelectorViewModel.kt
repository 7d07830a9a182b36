/*
 * Drives the park selector with the splash screen's state and event types, so selection and retry
 * share one handler. A chosen park goes to selectPark, then the data repository's update runs with
 * a callback setting show to true; Retry repeats only that update, back navigates back, and other
 * events are logged.
 */
package com.zenvinix.mobile.cedarfair.view.parkselector

import logging.Logger
import navigation.Navigator
import parkselection.ParkSelected
import parkselection.ParkSelectorAction
import parkselection.ParkSelectorBack
import app.remoteconfig.RemoteConfigRepository
import app.util.DataRepository
import app.util.Retry
import splash.SplashScreenAction
import splash.SplashScreenEvent
import app.util.SplashScreenViewState
import app.flow4.BaseViewModel

class ParkSelectorViewModel(
    private val navigationDispatcher: Navigator,
    private val parkRepository: RemoteConfigRepository,
    private val parkSelectorUseCase: DataRepository,
) : BaseViewModel<SplashScreenViewState, SplashScreenEvent>(
    initialState = SplashScreenViewState()
) {

    /**
     * Exposed as is from the data repository.
     */
    val parkState = parkSelectorUseCase.parkStateHolder

    override suspend fun onEvent(event: SplashScreenEvent) {
        when (event) {
            is ParkSelectorAction -> {
                when (event) {
                    is ParkSelected -> {
                        // selectPark is called before update, so the update starts only after the
                        // new park has been handed over.
                        parkRepository.selectPark(event.park)
                        parkSelectorUseCase.update(null, updatedCallback = { show = true })
                    }
                    ParkSelectorBack -> navigationDispatcher.navigateBack()
                }
            }
            is SplashScreenAction -> {
                when (event) {
                    Retry.INSTANCE -> {
                        parkSelectorUseCase.update(null, updatedCallback = { show = true })
                    }
                }
            }
            else -> Logger.log("Unhandled action: $event")
        }
    }

}
