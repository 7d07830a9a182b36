/*
 * Fetches a park's attraction times for one date as a raw JSON array and maps each object through
 * toNetworkAttractionTimes, all inside ApiCallHelper.call.
 */
package app.network2

import app.network.content.NetworkAttractionTimes
import app.network.content.toNetworkAttractionTimes
import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** ApiService.getAttractions on the provider's client. */
suspend fun attractionTimesCall(dependencyPair: DependencyPairProvider, uid: String, date: String): ApiResult<List<NetworkAttractionTimes>> =
    ApiCallHelper.call {
        val text = dependencyPair.dependency.get("attractions/times") {
            parameter("parkUid", uid)
            parameter("date", date)
        }.bodyAsText()
        // The body must be a JSON array of objects. Anything else throws, and ApiCallHelper.call
        // turns that into an ErrorResult.
        SuccessResult(Json.parseToJsonElement(text).jsonArray.map { it.jsonObject.toNetworkAttractionTimes() })
    }
