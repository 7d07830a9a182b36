package app.api

import app.network.content.NetworkAttractionTimes
import app.network.result.ApiResult
import app.offers.OfferResult
import app.poi2.PoiWaitTime
import favorites.FavoritesResponse
import renvidex.NetworkRenviDex
import wallet.AddBarcodeResponseData
import wallet.LookupVerificationRequest
import wallet.NetworkBeldaVex
import wallet.SearchEntitlementsRequest

/**
 * Program A's back-end API, implemented by app.network2.DependencyPairProvider (the HTTP client with the park store);
 * its calls are the functions of app/network2 that take that provider. Its callers also name it as
 * app.network.ApiService, app.network.api.ApiService, api.ApiService and service.ApiService.
 * TicketRepository makes the wallet's calls.
 */
interface ApiService {
    /** The times of the day of the park's ([uid]) attractions on [date] (yyyyMMdd); CedarFairRepository joins them to its events. */
    suspend fun getAttractions(uid: String, date: String): ApiResult<List<NetworkAttractionTimes>>

    suspend fun getEntitlements(parkId: String): ApiResult<List<NetworkBeldaVex>>

    suspend fun getPimCapacity(vararg entitySpaces: String): ApiResult<List<OfferResult>>

    suspend fun addBarcode(parkId: String, barcode: String): ApiResult<AddBarcodeResponseData>

    suspend fun getTicketType(productId: String): ApiResult<String?>

    /** The perks of the season passes added in the park; perks.PerkRepository asks for them. */
    suspend fun getPerks(parkId: String): ApiResult<List<app.tickets2.Perks>>

    /** The passes whose holder the pass lookup names; TicketRepository.searchCustomer asks for them. */
    suspend fun searchCustomer(parkId: String, request: SearchEntitlementsRequest): ApiResult<List<NetworkBeldaVex>>

    /** Sends a code to a found pass's holder and checks it (the pass lookup's verification). */
    suspend fun sendVerificationCode(request: LookupVerificationRequest): ApiResult<String>

    suspend fun verifyCode(code: String): ApiResult<String>

    /** The statuses of the chosen park's venues; RenviDexRepository asks for them. */
    suspend fun getRenviDex(): ApiResult<NetworkRenviDex>

    /** The points of interest of the park with uid [parkId], as the park view (park.venue.ParkInfoProvider) reads them. */
    suspend fun getPois(parkId: String): ApiResult<List<app.poi2.Poi>>

    /** The wait times of the park's points of interest, as the park view reads them. */
    suspend fun getWaitTimes(parkId: String): ApiResult<List<app.poi2.PoiWaitTime>>

    /** The account's favourites in the chosen park, and adding or removing one (each answers the favourites after it), for FavouritesRepository. */
    suspend fun getFavorites(accountId: String): ApiResult<FavoritesResponse>

    suspend fun addFavorite(accountId: String, fimsId: String): ApiResult<FavoritesResponse>

    suspend fun deleteFavorite(accountId: String, fimsId: String): ApiResult<FavoritesResponse>
}
