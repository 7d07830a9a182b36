/*
 * Optionally forces a ticket reload, then streams reservations into the view model through
 * HomeStateCollector.
 */
package app.home

import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlinx.coroutines.flow.collect

suspend fun HomeViewModel.refreshPassState(isSwipeRequested: Boolean) {
    if (isSwipeRequested) {
        // The forced reload is collected to completion before reservations are observed.
        ticketStore.load(forceReload = true)
            .catchErrors()
            .collect()
    }
    reservationRepository
        .observeReservations()
        .catchErrors()
        .collect(HomeStateCollector(this, 3))
}
