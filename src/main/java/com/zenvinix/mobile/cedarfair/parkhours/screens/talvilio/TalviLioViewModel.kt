package com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio

import app.flow4.BaseViewModel
import dates.DateHelper
import app.talvilio.ClearDateAction
import app.talvilio.DateAction
import app.talvilio.TalviLioState
import app.talvilio.OpenInMapsEvent
import app.talvilio.UpdateSelectedDate
import kotlinx.coroutines.flow.update
import navigation.NavigationDispatcher
import parkconfig.CacheExpiryProvider
import app.remoteconfig.RemoteConfigRepository
import state.StateStore

class TalviLioViewModel(
    private val handle: StateStore,
    remoteConfig: RemoteConfigRepository,
    private val navigationDispatcher: NavigationDispatcher,
) : BaseViewModel<TalviLioState, DateAction>(initialState(remoteConfig)) {

    private val parkConfigRepository: CacheExpiryProvider = remoteConfig

    override suspend fun onEvent(event: DateAction) =
        when (event) {
            is UpdateSelectedDate -> {
                state.update { it.copy(selectedDate = event.date) }
            }

            ClearDateAction.Reset -> sendEvent(OpenInMapsEvent)
            ClearDateAction.Clear -> navigationDispatcher.navigateBack()
        }

    companion object {
        private fun initialState(
            remoteConfig: RemoteConfigRepository,
        ): TalviLioState {
            val zone = remoteConfig.getTimeZone()
            val today = DateHelper.currentDate(remoteConfig.getOperatingHoursThreshold(), zone)
            return TalviLioState(
                initialDate = today,
                shouldScrollToPill = false,
                shouldClearVisibility = true,
                selectedDate = today,
                operatingHoursNotAvailable = false,
                pills = listOf(),
                timeZone = "",
            )
        }
    }
}
