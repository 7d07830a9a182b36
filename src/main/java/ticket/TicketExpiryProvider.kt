package ticket

import app.api.ApiService
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.poi2.PoiWaitTime
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import expiry.CacheExpiryProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The wait times that the park view (park.venue.ParkInfoProvider) is handed: fetched from the back
 * end and kept for each park; a forced read fetches again. A failed fetch hands on the kept ones, or throws when there
 * are none.
 */
class TicketExpiryProvider(private val api: ApiService) : CacheExpiryProvider {
    private val kept = ConcurrentHashMap<String, List<PoiWaitTime>>()

    override suspend fun getWaitTimes(parkId: String, forceRefresh: Boolean): List<PoiWaitTime> {
        if (!forceRefresh) kept[parkId]?.let { return it }
        return when (val result = api.getWaitTimes(parkId)) {
            is SuccessResult -> result.data.also { kept[parkId] = it }
            is ErrorResult -> kept[parkId] ?: throw CedarFairException.NetworkException(
                result.url ?: "", ApiRequestType.WaitTimes.value, result.code ?: 0, result.error ?: "",
            )
        }
    }
}
