/*
 * Fetches the venue statuses for the park kept in provider.store.dataStore and decodes them with a
 * Json that ignores unknown keys. Any failure comes back as an ErrorResult.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.poidetails.CoroutineUtils
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import renvidex.NetworkRenviDex
import renvidex.NetworkRenviDexSerializer

private val json = Json { ignoreUnknownKeys = true }

/** ApiService.getRenviDex: the chosen park's (storeCode) venues with their statuses. */
suspend fun renviDexCall(provider: DependencyPairProvider): ApiResult<NetworkRenviDex> =
    ApiCallHelper.call {
        // The store code here comes from CoroutineUtils.firstValue on the data store rather than
        // from getParkId.
        val storeCode = CoroutineUtils.firstValue(provider.store.dataStore)
        val text = provider.dependency.get("venues/status") { parameter("storeCode", storeCode) }.bodyAsText()
        SuccessResult(json.decodeFromString(NetworkRenviDexSerializer.instance, text) as NetworkRenviDex)
    }
