package app.venue3

import app.config.RefreshInterval
import cache.OfferQuery
import app.query.QueryParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits the wait times for [params] of the current user, queried with the wait times refresh
 * interval. Emits a single empty list when [showWaitTimes] is false.
 */
class WaitTimesFlow(
    private val showWaitTimes: Boolean,
    private val repository: VenueDataRepository,
    private val params: QueryParams,
) : Flow<List<WaitTime>> {

    override suspend fun collect(collector: FlowCollector<List<WaitTime>>) {
        // With wait times hidden, the flow emits exactly one empty list and completes, so combined
        // flows still get a value.
        if (!showWaitTimes) {
            collector.emit(emptyList())
            return
        }
        val interval = repository.wallet.getRefreshInterval(RefreshInterval.WAIT_TIMES)
        val waitTimesRepository = repository.waitTimesRepository
        // Takes only the first user value; later user changes do not restart the wait times query.
        val uid = repository.wallet.userFlow().first().uid
        // Hands the collector straight on, so this flow lasts as long as the wait times stream
        // does.
        waitTimesRepository.observeWaitTimes(uid, OfferQuery(params, interval)).collect(collector)
    }
}
