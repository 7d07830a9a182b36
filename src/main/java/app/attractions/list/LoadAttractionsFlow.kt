package app.attractions.list

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import app.remoteconfig.RemoteConfigRepository
import flows.asResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.tasks.await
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
            // The park id comes from the fetched remote config, so nothing is observed until that
            // fetch completes.
            val parkId = createFetchConfig().await().getUid()
            val resources = observeParkData(
                parkId,
                value
            ).asResource()
            // Turns each loading result into the attractions list
            val attractions = object : Flow<List<PoiWithWaitTime>> {
                override suspend fun collect(collector: FlowCollector<List<PoiWithWaitTime>>) {
                    resources.collect(AttractionsEventCollector(collector, viewModel))
                }
            }
            // Any exception upstream is swallowed after notifying the view model, so the stream
            // then completes without rethrowing.
            this@LoadAttractionsFlow.emitAll(
                attractions.catch { viewModel.onLoadError() }
            )
        }
    }
}
