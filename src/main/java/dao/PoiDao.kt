package dao

import app.database.entities.PoiEntity

/** The stored points of interest (table pois); CedarFairRepository reads them all (written from it). */
interface PoiDao {
    suspend fun getAll(): List<PoiEntity>
}
