package venue

import app.api.ApiService
import app.auth.CognitoAuthDataSource
import app.auth.FetchUserProfile
import app.database.entities.ParkEventEntity
import app.database.entities.PoiEntity
import app.network.ApiRequestType
import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import favorites.FavoritesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's favourites in the chosen park: the back end keeps them (ApiService's favourites calls), the
 * database's FAVORITES table keeps the last answer, and the screens follow the stored points of interest and events
 * that it names. A signed-out user has none to fetch or change. The favourites screen's coroutines use it.
 */
class FavouritesRepository(
    private val api: ApiService,
    private val database: CedarFairDatabase,
    private val auth: CognitoAuthDataSource,
) {
    /** The stored points of interest that are favourites, again each time the favourites change. */
    fun observeFavouritePois(): Flow<List<PoiEntity>> =
        database.favoritesDao().observeAll().map { ids -> database.poiDao().getAll().filter { it.id in ids } }.flowOn(Dispatchers.IO)

    /** The stored events that are favourites, again each time the favourites change. */
    fun observeFavouriteEvents(): Flow<List<ParkEventEntity>> =
        database.favoritesDao().observeAll().map { ids -> database.eventDao().getAll().filter { it.id in ids } }.flowOn(Dispatchers.IO)

    /** Whether the POI is one of the user's favourites, again each time they change (the POI details' heart). */
    fun observeIsFavorite(fimsId: String): Flow<Boolean> = database.favoritesDao().observeAll().map { fimsId in it }

    /** The favourites' fims ids, again each time they change (the home's favourites among the park's POIs). */
    fun observeFavouriteIds(): Flow<List<String>> = database.favoritesDao().observeAll()

    suspend fun refreshFavourites() {
        val accountId = accountId() ?: return
        store(api.getFavorites(accountId), ApiRequestType.GetFavorites)
    }

    suspend fun addFavourite(fimsId: String) {
        val accountId = accountId() ?: return
        store(api.addFavorite(accountId, fimsId), ApiRequestType.AddFavorite)
    }

    suspend fun removeFavourite(fimsId: String) {
        val accountId = accountId() ?: return
        store(api.deleteFavorite(accountId, fimsId), ApiRequestType.DeleteFavorite)
    }

    /** Removes the favourite that the table holds, else adds it (the event details' heart). */
    suspend fun toggleFavorite(fimsId: String) =
        if (fimsId in database.favoritesDao().observeAll().first()) removeFavourite(fimsId) else addFavourite(fimsId)

    private suspend fun accountId(): String? = FetchUserProfile(auth)()?.id

    // The back end answers the account's favourites after the call; a failed call throws its NetworkException.
    private suspend fun store(result: ApiResult<FavoritesResponse>, request: ApiRequestType) = when (result) {
        is SuccessResult -> database.favoritesDao().replaceAll(result.data.poi)
        is ErrorResult -> throw CedarFairException.NetworkException(result.url ?: "", request.value, result.code ?: 0, result.error ?: "")
    }
}
