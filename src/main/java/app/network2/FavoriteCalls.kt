/*
 * Calls the favourites endpoints on the provider's client and decodes each answer as a
 * FavoritesResponse with a Json that ignores unknown keys. Both calls read the park id from the
 * provider's store on every call. The list request sends the account and park as query parameters,
 * and a change posts a JSON body to favorites/add or favorites/delete. Any failure, including a
 * decoding one, comes back as an ErrorResult from ApiCallHelper.call.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.poidetails.CoroutineUtils
import favorites.AddRemoveFavoriteRequest
import favorites.AddRemoveFavoriteRequestSerializer
import favorites.FavoritesResponse
import favorites.FavoritesResponseSerializer
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/*
 * The favourites' calls (ApiService.getFavorites, addFavorite, deleteFavorite; FavouritesRepository makes them): an
 * account's favourites in the chosen park, and adding or removing one (AddRemoveFavoriteRequest), each answering the
 * account's favourites after it.
 */

private val json = Json { ignoreUnknownKeys = true }

suspend fun favoritesCall(provider: DependencyPairProvider, accountId: String): ApiResult<FavoritesResponse> =
    ApiCallHelper.call {
        val parkId = CoroutineUtils.getParkId(provider.store)
        val text = provider.dependency.get("favorites") {
            parameter("accountId", accountId)
            parameter("parkId", parkId)
        }.bodyAsText()
        // The decoded value is cast to FavoritesResponse; any other type would throw
        // ClassCastException, which ends as an ErrorResult.
        SuccessResult(json.decodeFromString(FavoritesResponseSerializer.INSTANCE, text) as FavoritesResponse)
    }

suspend fun changeFavoriteCall(provider: DependencyPairProvider, accountId: String, fimsId: String, add: Boolean): ApiResult<FavoritesResponse> =
    ApiCallHelper.call {
        // The park id is read inside call, so a failure in the store also ends as an ErrorResult.
        val request = AddRemoveFavoriteRequest(accountId, fimsId, CoroutineUtils.getParkId(provider.store))
        val text = provider.dependency.post(if (add) "favorites/add" else "favorites/delete") {
            contentType(ContentType.Application.Json)
            setBody(json.encodeToString(AddRemoveFavoriteRequestSerializer.INSTANCE, request))
        }.bodyAsText()
        SuccessResult(json.decodeFromString(FavoritesResponseSerializer.INSTANCE, text) as FavoritesResponse)
    }
