package dao

import app.database.entities.LinkEntity

/** The cached links (table links); CedarFairRepository replaces them all. */
interface LinkDao {
    suspend fun replaceAll(links: List<LinkEntity>)
}
