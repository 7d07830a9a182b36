/*
 * Streams the selected park's attraction data into the receiving collector. The park id comes from
 * the config repository, and the data that source observes for that id and query is forwarded with
 * emitAll.
 */
package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import app.remoteconfig.RemoteConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import cache.OfferQuery
import park.venue.ParkInfoProvider
import app.poi2.PoiWithWaitTime

internal suspend fun FlowCollector<List<PoiWithWaitTime>>.LoadAttractionsFlow(
    source: ParkInfoProvider,
    value: OfferQuery,
    viewModel: AttractionsListViewModel
) {
    with(source) {
        with(viewModel.configRepository as RemoteConfigRepository) {
            val parkId = getSelectedPark().uid
            @Suppress("UNCHECKED_CAST")
            val attractions = observeParkData(
                parkId,
                value
            ) as Flow<List<PoiWithWaitTime>>
            // catch calls onLoadError and emits nothing, so a failure ends the stream quietly
            // instead of reaching the collector.
            this@LoadAttractionsFlow.emitAll(
                attractions.catch { viewModel.onLoadError() }
            )
        }
    }
}
