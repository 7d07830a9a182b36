package park.venue

import app.api.ApiService
import app.database.entities.PoiEntity
import app.datastore.LocalDataStore
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.poi2.Poi
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import java.util.concurrent.ConcurrentHashMap

/**
 * The parks' points of interest, which the park view (ParkInfoProvider, whose park store it is) reads by park
 * (and ParkLookupContinuation, lookup's continuation): fetched from the back end and kept for each
 * park; a forced lookup fetches again. A failed fetch hands on the kept ones, or throws when there are none. The fetched
 * ones are also the database's POIs (the pois table, where the favourites and the content's categories look them up).
 */
class StateHolder(private val api: ApiService, private val database: CedarFairDatabase) : LocalDataStore {
    private val kept = ConcurrentHashMap<String, List<Poi>>()

    fun clear() = kept.clear()

    suspend fun lookup(parkId: String, forceRefresh: Boolean): List<Poi> {
        if (!forceRefresh) kept[parkId]?.let { return it }
        return when (val result = api.getPois(parkId)) {
            is SuccessResult -> result.data.also { pois ->
                kept[parkId] = pois
                database.poiDao().replaceAll(pois.mapIndexed { index, poi ->
                    PoiEntity(poi.fimsId, poi.name, poi.category?.value, poi.image, index, poi.description, emptyList())
                })
            }
            is ErrorResult -> kept[parkId] ?: throw CedarFairException.NetworkException(
                result.url ?: "", ApiRequestType.POIList.value, result.code ?: 0, result.error ?: "",
            )
        }
    }
}
