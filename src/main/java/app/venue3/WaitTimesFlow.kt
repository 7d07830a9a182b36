package app.venue3

import cacheexpiry.CacheRequest
import cache.CachePolicy
import cache.CachePolicyType
import app.poi2.PoiWaitTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits the wait times for [params] of the current user, queried with the wait times refresh
 * interval. Emits a single empty list when [showWaitTimes] is false.
 */
class WaitTimesFlow(
    private val showWaitTimes: Boolean,
    private val repository: OfferRepository,
    private val params: CachePolicyType,
) : Flow<List<PoiWaitTime>> {

    override suspend fun collect(collector: FlowCollector<List<PoiWaitTime>>) {
        // With wait times hidden, the flow emits exactly one empty list and completes, so combined
        // flows still get a value.
        if (!showWaitTimes) {
            collector.emit(emptyList())
            return
        }
        val interval = repository.timeZoneProvider.getCacheExpiryMillis(CacheRequest.WAIT_TIMES)
        val waitTimesRepository = repository.waitTimesRepository
        // Takes only the first user value; later user changes do not restart the wait times query.
        val uid = repository.timeZoneProvider.createFetchConfig().first().uid
        // Hands the collector straight on, so this flow lasts as long as the wait times stream
        // does.
        waitTimesRepository.observeWaitTimes(uid, CachePolicy(params, interval)).collect(collector)
    }
}
