package app.continuation2

import androidx.datastore.preferences.core.edit
import app.api.ApiService
import app.caching.fetchWithCache
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.renvidex.RenviDexEntity
import cache.CacheExpiryRepository
import cache.CachePolicy
import cache.cacheExpiryTimesDatastore
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import renvidex.Detail
import renvidex.NetworkRenviDex
import renvidex.Venue
import venue.status.ClosedStatus
import venue.status.OpenStatus
import venue.status.RenviDex
import venue.status.TempClosedDueToWeatherStatus
import venue.status.TempClosedStatus
import venue.status.ZoneRule

/**
 * The statuses of the chosen park's venues: fetched from the back end, kept in the database (table venueStatuses) until
 * the expiry time kept under the cache-expiry store's venue status key, and read from there. Its callers:
 * the offer repository's zone rules (fetchVenueStatuses), the capacity repository's status of one venue
 * (observeRenviDex) and the park view's venue state.
 */
class RenviDexRepository(
    private val database: CedarFairDatabase,
    private val api: ApiService,
    private val cacheExpiry: CacheExpiryRepository,
) {

    /**
     * The venues with their statuses under [cachePolicy] (its expires is how long a fetched answer is kept). A failed
     * call with nothing kept throws the NetworkException of the venue status request.
     */
    suspend fun fetchVenueStatuses(cachePolicy: CachePolicy): List<ZoneRule> {
        var failure: ErrorResult<*>? = null
        val rows = fetchWithCache(
            { database.renviDexDao().getAll() },
            {
                when (val result = api.getRenviDex()) {
                    is SuccessResult -> SuccessResult(result.data.toEntities())
                    is ErrorResult -> ErrorResult<List<RenviDexEntity>>(result.error, result.code, result.url).also { failure = it }
                }
            },
            { statuses ->
                database.renviDexDao().replaceAll(statuses)
                cacheExpiry.context.cacheExpiryTimesDatastore.edit {
                    it[cacheExpiry.renviDexKey] = System.currentTimeMillis() + cachePolicy.expires
                }
            },
            { System.currentTimeMillis() >= cacheExpiry.renviDexFlow.first() },
            cachePolicy,
        ) ?: throw CedarFairException.NetworkException(
            failure?.url ?: "", ApiRequestType.RenviDex.value, failure?.code ?: 0, failure?.error ?: "",
        )
        return rows.map { ZoneRule(it.venueId, it.poiId, it.fimsId, status(it.status)) }
    }

    /** The kept status of the venue with [fimsId], again each time the statuses change; null while none is kept. */
    fun observeRenviDex(fimsId: String): Flow<RenviDex?> =
        database.renviDexDao().observeByFimsId(fimsId).map { it?.let { row -> status(row.status) } }

    // One row a venue detail: the detail's id is the point of interest's.
    private fun NetworkRenviDex.toEntities() = (venues as List<Venue>).flatMap { venue ->
        (venue.details as List<Detail>).map { RenviDexEntity(0L, venue.venueId, it.id, it.fimsId, it.status) }
    }

    // The status names are those of the status objects; any other name is read as closed.
    private fun status(name: String): RenviDex = when (name) {
        "Open" -> OpenStatus.instance
        "TempClosed" -> TempClosedStatus.instance
        "TempClosedDueToWeather" -> TempClosedDueToWeatherStatus.instance
        else -> ClosedStatus.instance
    }
}
