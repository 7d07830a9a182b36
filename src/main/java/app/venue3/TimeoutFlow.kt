package app.venue3

import app.config.RefreshInterval
import cache.OfferQuery
import app.query.QueryParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the venue statuses for [params], queried with the POI status refresh interval.
 * Failures while loading or emitting the statuses are swallowed.
 */
class TimeoutFlow(
    private val repository: VenueDataRepository,
    private val params: QueryParams,
) : Flow<List<RenviDex>> {

    override suspend fun collect(collector: FlowCollector<List<RenviDex>>) {
        val interval = repository.wallet.getRefreshInterval(RefreshInterval.POI_STATUS)
        // runCatching catches failures from both fetch and emit, so a failed load ends the flow
        // with nothing emitted rather than an error.
        runCatching {
            val statuses = repository.renviDexRepository.fetchVenueStatuses(OfferQuery(params, interval))
            collector.emit(statuses)
        }
    }
}
