package park.venue

import app.api.ApiService
import app.datastore.LocalDataStore
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.poi2.Poi
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import java.util.concurrent.ConcurrentHashMap

/**
 * The parks' points of interest, which the park view (ParkInfoProvider, whose park store it is) reads by park
 * (written from it and from ParkLookupContinuation, lookup's continuation): fetched from the back end and kept for each
 * park; a forced lookup fetches again. A failed fetch hands on the kept ones, or throws when there are none.
 */
class StateHolder(private val api: ApiService) : LocalDataStore {
    private val kept = ConcurrentHashMap<String, List<Poi>>()

    fun clear() = kept.clear()

    suspend fun lookup(parkId: String, forceRefresh: Boolean): List<Poi> {
        if (!forceRefresh) kept[parkId]?.let { return it }
        return when (val result = api.getPois(parkId)) {
            is SuccessResult -> result.data.also { kept[parkId] = it }
            is ErrorResult -> kept[parkId] ?: throw CedarFairException.NetworkException(
                result.url ?: "", ApiRequestType.POIList.value, result.code ?: 0, result.error ?: "",
            )
        }
    }
}
