/*
 * Drives the park-hours date screen. Its first state takes today, worked out once from remote
 * config's threshold and time zone, as both the initial and the selected date. onEvent moves the
 * selection, emits OpenInMapsEvent or navigates back, and select writes a day's hours into the
 * state while its flow emits.
 */
package com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio

import androidx.lifecycle.SavedStateHandle
import app.flow4.BaseViewModel
import dates.DateHelper
import app.talvilio.ClearDateAction
import app.talvilio.DateAction
import app.talvilio.TalviLioState
import app.talvilio.OpenInMapsEvent
import app.talvilio.UpdateSelectedDate
import app.talvilio.copy
import kotlinx.coroutines.flow.update
import navigation.NavigationDispatcher
import cacheexpiry.CacheExpiryProvider
import app.remoteconfig.RemoteConfigRepository
import app.operatinghours.OperatingHoursRepository
import app.util.catchErrors
import java.time.LocalDate

class TalviLioViewModel(
    private val handle: SavedStateHandle,
    remoteConfig: RemoteConfigRepository,
    private val navigationDispatcher: NavigationDispatcher,
    private val operatingHoursRepository: OperatingHoursRepository,
) : BaseViewModel<TalviLioState, DateAction>(initialState(remoteConfig)) {

    /**
     * The same remote config object, held under its CacheExpiryProvider type; the assignment
     * compiles only because RemoteConfigRepository is that type.
     */
    private val parkConfigRepository: CacheExpiryProvider = remoteConfig

    override suspend fun onEvent(event: DateAction) =
        when (event) {
            is UpdateSelectedDate -> {
                state.update { it.copy(selectedDate = event.date) }
            }

            // Reset sends a one-shot event instead of changing state; any other DateAction falls
            // to the else branch and does nothing.
            ClearDateAction.Reset -> sendEvent(OpenInMapsEvent.instance)
            ClearDateAction.Clear -> navigationDispatcher.navigateBack()
            else -> Unit
        }

    /** The chosen day's park hours (the screen calls it for each selected date): none is a closed day. */
    suspend fun select(date: LocalDate) {
        // The loading flag rises before collecting and drops with the first emission; collect
        // suspends, so select returns only when the hours flow ends.
        state.update { it.copy(isLoading = true) }
        operatingHoursRepository.observeHours(date).catchErrors().collect { hours ->
            state.update { it.copy(isLoading = false, operatingHoursNotAvailable = hours.isEmpty(), operatingHours = hours) }
        }
    }

    companion object {
        private fun initialState(
            remoteConfig: RemoteConfigRepository,
        ): TalviLioState {
            val zone = remoteConfig.getTimeZone()
            val today = DateHelper.currentDate(remoteConfig.getOperatingHoursThreshold(), zone)
            return TalviLioState(
                /* initialDate = */ today,
                /* shouldScrollToPill = */ false,
                /* shouldClearVisibility = */ true,
                /* selectedDate = */ today,
                /* operatingHoursNotAvailable = */ false,
                /* pills = */ listOf<Any>(),
                /* timeZone = */ "",
            )
        }
    }
}
