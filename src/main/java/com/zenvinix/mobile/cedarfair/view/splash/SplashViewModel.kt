package com.zenvinix.mobile.cedarfair.view.splash

import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import app.park.Park
import app.remoteconfig.RemoteConfigRepository
import app.util.DataRepository
import app.util.Retry
import app.util.SplashScreenViewState
import app.venue.SignatureEventLoader
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.launch
import splash.SplashScreenEvent

/**
 * The splash's view model: it loads the
 * signature event that runs today and updates the start-up data for the chosen park, shows the splash for a while and
 * then ends it with that park (unknown when none is chosen yet). A failure shows the error; retry loads again.
 */
class SplashViewModel(
    private val parkRepository: RemoteConfigRepository,
    val dataRepository: DataRepository,
    private val signatureEventLoader: SignatureEventLoader,
) : BaseViewModel<SplashScreenViewState, SplashScreenEvent>(
    initialState = SplashScreenViewState(AppLoadingEvent, 0)
) {

    init {
        viewModelScope.launch { load() }
    }

    override suspend fun onEvent(event: SplashScreenEvent) {
        if (event == Retry.INSTANCE) load()
    }

    private suspend fun load() {
        setState { SplashScreenViewState(AppLoadingEvent, 0) }
        try {
            val park = parkRepository.getSelectedPark()
            val signatureEvent = signatureEventLoader.loadActiveSignature()?.event
            setState { SplashScreenViewState(AppLoadingEvent, signatureEvent) }
            if (park != Park.UNKNOWN) dataRepository.update(park) {}
            dataRepository.runDelayed(SPLASH_TIME) { setState { SplashScreenViewState(AppSuccessEvent(park), signatureEvent) } }
        } catch (exception: Exception) {
            setState { SplashScreenViewState(AppErrorEvent(exception), null) }
        }
    }

    private companion object {
        const val SPLASH_TIME = 3000L
    }
}
