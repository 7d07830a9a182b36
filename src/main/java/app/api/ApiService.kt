package app.api

import app.network.content.NetworkAttractionTimes
import app.network.result.ApiResult

/**
 * Program A's back-end API, implemented by app.network2.DependencyPairProvider (the HTTP client with the park store);
 * its calls are the functions of app/network2 that take that provider. Its callers also name it as
 * app.network.ApiService, app.network.api.ApiService, api.ApiService and service.ApiService.
 */
interface ApiService {
    /** The times of the day of the park's ([uid]) attractions on [date] (yyyyMMdd); CedarFairRepository joins them to its events. */
    suspend fun getAttractions(uid: String, date: String): ApiResult<List<NetworkAttractionTimes>>
}
