package app.home

import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlinx.coroutines.flow.first

private suspend fun HomeViewModel.loadUserBookings() {
    // Reads only the first selected park, so bookings are not re-queried if the park changes.
    cartManager.getBookings(
        remoteConfigRepository
            .selectedPark()
            .first()
            .uid
    )
        .catchErrors()
        .collect(HomeStateCollector(this, 2))
}
