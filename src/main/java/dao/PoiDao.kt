package dao

import app.database.entities.PoiEntity

/** The stored points of interest (table pois); CedarFairRepository reads them all, the park store keeps a park's. */
interface PoiDao {
    suspend fun getAll(): List<PoiEntity>

    suspend fun replaceAll(pois: List<PoiEntity>)
}
