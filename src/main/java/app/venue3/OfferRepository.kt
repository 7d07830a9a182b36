package app.venue3

import cache.CachePolicyType
import app.continuation2.RenviDexRepository
import account.AccountCoroutineScope
import app.datastore.LocalDataStore
import location.LocationListener
import app.offer.OfferState
import app.remoteconfig.RemoteConfigRepository
import repository.WalletRepository
import store.sync.ProductUpgradeManager
import app.commerce.ParkProductFlowCollector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import dates.ZoneDates
import java.time.ZoneId

/**
 * Core offer repository responsible for deriving high-level offer state
 * from venue data.
 *
 * Data is resolved reactively by combining:
 * - Remote venue collections
 * - Zone data
 * - Per-venue wait times
 * - The location listener's state
 *
 * This repository does NOT perform I/O directly and instead wires together
 * flows and coroutines through helper composition.
 */
class OfferRepository(
    val apiClient: ProductUpgradeManager,
    val timeZoneProvider: RemoteConfigRepository,
    accountScope: AccountCoroutineScope,
    val renviDexRepository: RenviDexRepository,
    val dataStore: LocalDataStore,
    val walletRepository: WalletRepository,
    val locationListener: LocationListener,
    val dispatcher: CoroutineDispatcher,
    // The wait times that WaitTimesFlow reads under this name
    val waitTimesRepository: WaitTimesRepository,
) {

    /**
     * Builds a flow of [OfferState]s for the venues matching [query].
     */
    suspend fun resolveOffers(
        query: CachePolicyType,
        refresh: Boolean,
        includeExpired: Boolean
    ): Flow<List<OfferState>> {

        // The date key is computed once, when the flow is built, so a long-lived flow keeps using
        // that day's date.
        val zoneId = ZoneId.of(timeZoneProvider.getTimeZone())
        val venueDate = ZoneDates.dateKey(zoneId)

        // Remote venue collection
        val remoteVenues = OrderRepository(
            flow {
                ParkProductFlowCollector(
                    apiClient, // apiClient
                    venueDate, // date
                ).search(this)
            },
            refresh
        )

        // Zone rules
        val timedMulti = TimeoutFlow(this, query)

        // Live wait times
        val waitTimes = WaitTimesFlow(includeExpired, this, query)

        // Emits again whenever any source emits, after the first value from each. The whole venue
        // list is re-resolved each time, and equal consecutive results are dropped. The location
        // state is passed in the includeExpired position.
        return combine(
            remoteVenues,
            timedMulti,
            waitTimes,
            locationListener.locationState
        ) { venues, multi, pois, location ->
            ResolveOffersCoroutine(this).invoke(
                venues,
                multi,
                pois,
                location
            )
        }.distinctUntilChanged()
    }
}
