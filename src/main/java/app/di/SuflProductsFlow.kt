package app.di

import app.commerce.ParkProductFlowCollector
import app.remoteconfig.RemoteConfigRepository
import dates.ZoneDates
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import store.sync.ProductUpgradeManager

/**
 * The search map's fast-lane products (SearchMapViewModel's `parkSuflProducts` binding, missing from the component):
 * the park's active `sufl` products valid on the park's day, searched on the commerce back end on each collection.
 */
fun suflProductsOf(api: ProductUpgradeManager, parks: RemoteConfigRepository): Flow<List<Any>> = flow {
    ParkProductFlowCollector(api, ZoneDates.dateKey(ZoneId.of(parks.getTimeZone()))).search(this)
}
