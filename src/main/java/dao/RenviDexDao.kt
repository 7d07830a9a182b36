package dao

import app.renvidex.RenviDexEntity
import kotlinx.coroutines.flow.Flow

/** The venues' statuses (table venueStatuses); RenviDexRepository replaces, reads and observes them. */
interface RenviDexDao {
    suspend fun replaceAll(statuses: List<RenviDexEntity>)

    suspend fun getAll(): List<RenviDexEntity>

    /** The status row of the venue with [fimsId], again each time the table changes; null while there is none. */
    fun observeByFimsId(fimsId: String): Flow<RenviDexEntity?>
}
