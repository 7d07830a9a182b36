package store

import app.database.models.ParkingSpotInfoEntity
import app.db.ParkingSpotDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import parkinginfo.ParkingSpotInfo

/**
 * The saved parking spot on the app's database (it is the vehicle location
 * repository's `dataSource` too): saved, deleted and followed as ParkingSpotInfo.
 */
class ParkingSpotStore(private val dao: ParkingSpotDao) {
    /** The saved spot, or null, each time it changes. */
    val parkingSpot: Flow<ParkingSpotInfo?> = dao.observeLast().map { entity ->
        entity?.let { ParkingSpotInfo(it.lat, it.lng, it.savedDateTime, it.photoUri) }
    }

    suspend fun saveParkingSpot(spot: ParkingSpotInfo) {
        dao.replace(spot.toEntity())
    }

    suspend fun deleteParkingSpot(spot: ParkingSpotInfo) {
        dao.delete(spot.toEntity())
    }

    private fun ParkingSpotInfo.toEntity() = ParkingSpotInfoEntity(latitude, longitude, null, savedDate, photoPath)
}
