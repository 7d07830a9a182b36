package dao

import app.database.entities.ContentEntity

/** The cached content pages (table content); CedarFairRepository reads and replaces them. */
interface ContentDao {
    suspend fun getAll(): List<ContentEntity>

    suspend fun replaceAll(content: List<ContentEntity>)
}
