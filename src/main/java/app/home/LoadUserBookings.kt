package app.home

import app.collectors.ViewModelCollector
import app.poi2.PoiWithWaitTime
import app.util.catchErrors
import cache.OfferQuery
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

/** The signed-in user's favourites among the park's POIs (the bookings source: the park view's POIs whose fims id the favourites hold). */
suspend fun HomeViewModel.loadUserBookings() {
    try {
        favoritesStore.refreshFavourites()
    } catch (e: CedarFairException) {
        Timber.e(e)
    }
    // Reads only the first selected park, so bookings are not re-queried if the park changes.
    @Suppress("UNCHECKED_CAST")
    val pois = profileRepository.observeParkData(remoteConfigRepository.getSelectedPark().uid, OfferQuery.EXPIRES) as Flow<List<PoiWithWaitTime>>
    pois.combine(favoritesStore.observeFavouriteIds()) { all, ids -> all.filter { it.poi.fimsId in ids } }
        .catchErrors()
        .collect(ViewModelCollector(2, this, null))
}
