/*
 * Works out whether a user is signed in and records that in state. With a profile it starts
 * loading bookings in its own coroutine. Without one it marks the user signed out and collects the
 * selected park's data.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.util.catchErrors
import cache.OfferQuery
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import com.zenvinix.mobile.cedarfair.view.home.copy
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun HomeViewModel.loadMembershipStatus() {
    val profile = useCase()
    if (profile != null) {
        // launch returns at once, so booking loading does not delay the state update below.
        viewModelScope.launch { loadUserBookings() }
    } else {
        state.update { it.copy(isUserLoggedIn = false) }
        val selectedPark = remoteConfigRepository.getSelectedPark()
        profileRepository
            .observeParkData(selectedPark.uid, OfferQuery.EXPIRES)
            .catchErrors()
            .collect()
    }
    // In the signed-out branch this is reached only after the park-data flow completes.
    state.update {
        it.copy(
            isUserLoggedIn = profile != null,
            profile = profile,
        )
    }
}
