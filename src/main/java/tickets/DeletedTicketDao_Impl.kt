/*
 * Reads and writes the deletedTickets table. getDeletedTickets gives a Flow that Room queries
 * again each time that table changes, and insertDeletedTicket adds one row inside a transaction.
 */
package tickets

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import ticket.models.DeletedTicketEntity
import java.util.concurrent.Callable

/** DeletedTicketDao as Room's compiler would generate it (the build runs no annotation processor). */
class DeletedTicketDao_Impl(private val database: RoomDatabase) : DeletedTicketDao {
    /**
     * Naming deletedTickets here is what makes Room rerun the query after a write to that table;
     * false runs the read outside a transaction.
     */
    override fun getDeletedTickets(): Flow<List<DeletedTicketEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("deletedTickets"), Callable {
            // use closes the cursor even when reading a row throws; an empty table yields an empty
            // list.
            database.query("SELECT * FROM deletedTickets", null).use { cursor ->
                val rows = ArrayList<DeletedTicketEntity>()
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws when a column is missing, so the table must
                    // keep these three column names.
                    rows.add(
                        DeletedTicketEntity(
                            cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                            cursor.getString(cursor.getColumnIndexOrThrow("ticketId")),
                        ),
                    )
                }
                rows
            }
        })

    override suspend fun insertDeletedTicket(ticket: DeletedTicketEntity) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction {
            // the id is the table's own (autoincrement)
            val values = ContentValues()
            values.put("timestamp", ticket.timestamp)
            values.put("ticketId", ticket.ticketId)
            database.openHelper.writableDatabase.insert("deletedTickets", SQLiteDatabase.CONFLICT_REPLACE, values)
        } })
    }
}
