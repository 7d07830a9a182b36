package dao

import app.database.entities.ParkEventEntity

/** The stored events (table events); CedarFairRepository reads them all. */
interface EventDao {
    suspend fun getAll(): List<ParkEventEntity>
}
