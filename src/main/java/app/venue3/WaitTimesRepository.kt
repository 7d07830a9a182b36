package app.venue3

import app.api.ApiService
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.poi2.PoiWaitTime
import cache.CachePolicy
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The wait times of a park's points of interest (read by the offer repository's wait-times flow):
 * fetched from the back end, and again each time the policy's interval ([CachePolicy.expires]) has passed; with no
 * interval they are fetched once. A failed call ends the flow with the NetworkException of the wait times request.
 */
class WaitTimesRepository(private val api: ApiService) {

    fun observeWaitTimes(parkUid: String, cachePolicy: CachePolicy): Flow<List<PoiWaitTime>> = flow {
        do {
            when (val result = api.getWaitTimes(parkUid)) {
                is SuccessResult -> emit(result.data)
                is ErrorResult -> throw CedarFairException.NetworkException(
                    result.url ?: "", ApiRequestType.WaitTimes.value, result.code ?: 0, result.error ?: "",
                )
            }
            if (cachePolicy.expires > 0) delay(cachePolicy.expires)
        } while (cachePolicy.expires > 0)
    }
}
