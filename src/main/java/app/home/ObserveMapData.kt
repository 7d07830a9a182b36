/*
 * Records the remote time zone, then streams park tickets into the view model through
 * HomeStateCollector.
 */
package app.home

import app.tickets.observeTickets
import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import com.zenvinix.mobile.cedarfair.view.home.copy
import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.observeMapData() {
    val timeId = remoteConfigRepository.getTimeZone()
    // Written first, so the zone is in state before any ticket arrives.
    state.update { it.copy(zoneId = timeId) }
    parkRepository.observeTickets()
        .catchErrors()
        .collect(HomeStateCollector(this, 0))
}
