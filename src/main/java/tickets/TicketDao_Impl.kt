/*
 * Stores recently added tickets as timestamp and barcode rows, batching every insert through one
 * transaction.
 */
package tickets

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import ticket.models.RecentlyAddedTicket

/** TicketDao as Room's compiler would generate it (the build runs no annotation processor). */
class TicketDao_Impl(private val database: RoomDatabase) : TicketDao {
    /**
     * A single ticket is a one-element batch, so both entry points share the same transaction and
     * replace rule.
     */
    override suspend fun insertRecentlyAddedTicket(ticket: RecentlyAddedTicket) = insertRecentlyAddedTickets(listOf(ticket))

    override suspend fun insertRecentlyAddedTickets(tickets: List<RecentlyAddedTicket>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction {
            for (ticket in tickets) {
                val values = ContentValues()
                values.put("timestamp", ticket.timestamp)
                values.put("barcode", ticket.barcode)
                // A row that clashes with a stored key replaces it instead of making the insert
                // fail.
                database.openHelper.writableDatabase.insert("recentlyAddedTickets", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        } })
    }
}
