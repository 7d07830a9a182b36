package app.home

import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.observeMapData() {
    val timeId = remoteConfigRepository.getTimeZone()
    // Written before tickets are collected, so the time zone is already in state when the first
    // ticket emission arrives.
    state.update { it.copy(timeZoneId = timeId) }
    ticketRepository.observeTickets()
        .catchErrors()
        .collect(HomeStateCollector(this, 0))
}
