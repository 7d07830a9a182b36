package app.di

import app.poi2.PoiWithWaitTime
import app.remoteconfig.RemoteConfigRepository
import cache.CachePolicyType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import park.venue.ParkInfoProvider

/**
 * The explore map's attractions (ExploreViewModel's `attractionsMap` binding, missing from the component): the
 * selected park's POIs as the park view joins them, followed anew when another park is selected.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun attractionsOf(parks: RemoteConfigRepository, parkInfoProvider: ParkInfoProvider): Flow<List<PoiWithWaitTime>> =
    parks.createFetchConfig().flatMapLatest { park ->
        parkInfoProvider.observeParkData(park.uid, CachePolicyType.EXPIRES) as Flow<List<PoiWithWaitTime>>
    }

/**
 * The same attractions by POI id (PoiDetailsViewModel's `attractionsMap` binding, missing from the component): under
 * its uid and under its fimsId, the id that the routes to the details name.
 */
fun attractionsById(parks: RemoteConfigRepository, parkInfoProvider: ParkInfoProvider): Flow<Map<String, PoiWithWaitTime>> =
    attractionsOf(parks, parkInfoProvider).map { pois -> pois.associateBy { it.poi.uid } + pois.associateBy { it.poi.fimsId } }
