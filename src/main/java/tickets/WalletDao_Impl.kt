/*
 * Maps wallet tickets to and from walletTickets rows: insertTickets flattens each TicketEntity
 * into one row, findByTicketId rebuilds an entity from the first matching row through read, and
 * clearAll deletes every row. Only the writes run in a transaction.
 */
package tickets

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import ticket.models.TicketEntity
import ticket.models.TicketState

/** WalletDao as Room's compiler would generate it (the build runs no annotation processor). */
class WalletDao_Impl(private val database: RoomDatabase) : WalletDao {
    override suspend fun findByTicketId(ticketId: String): TicketEntity? =
        CoroutinesRoom.execute(database, false, Callable {
            // The id is bound as an argument; only the first matching row is read, no match gives
            // null, and use closes the cursor.
            database.query("SELECT * FROM walletTickets WHERE id = ?", arrayOf(ticketId)).use { cursor ->
                if (cursor.moveToFirst()) read(cursor) else null
            }
        })

    override suspend fun insertTickets(tickets: List<TicketEntity>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction {
            for (ticket in tickets) {
                val values = ContentValues()
                values.put("id", ticket.id)
                values.put("barcode", ticket.barcode)
                values.put("name", ticket.name)
                values.put("category", ticket.category)
                values.put("status", ticket.status)
                values.put("expiresOn", ticket.expiresOn)
                values.put("lastUsed", ticket.lastUsed)
                values.put("chosenDate", ticket.chosenDate)
                values.put("type", ticket.type)
                values.put("location", ticket.location)
                values.put("beldaVexType", ticket.beldaVexType)
                values.put("beldaVexHolderName", ticket.beldaVexHolderName)
                values.put("beldaVexHolderPhoto", ticket.beldaVexHolderPhoto)
                values.put("image", ticket.image)
                // The enum is stored by its name, which read turns back with valueOf; a null state
                // stays NULL.
                values.put("state", ticket.state?.name)
                values.put("icon", ticket.icon)
                values.put("globalBarcodeId", ticket.globalBarcodeId)
                // The flag is stored as 1 or 0, and read treats any non-zero value as true.
                values.put("isBeldaVexActivated", if (ticket.isBeldaVexActivated) 1 else 0)
                // One transaction covers the list: a row whose key is already stored replaces the
                // old one, and a throwing insert leaves none written.
                database.openHelper.writableDatabase.insert("walletTickets", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        } })
    }

    override suspend fun clearAll() {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { database.openHelper.writableDatabase.execSQL("DELETE FROM walletTickets") } })
    }

    private fun read(cursor: Cursor): TicketEntity {
        // Maps SQL NULL to null; getColumnIndexOrThrow throws when the column is missing from the
        // result.
        fun text(column: String): String? = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        // Each !! column must be non-null in the stored row, or reading throws
        // NullPointerException.
        return TicketEntity(
            text("id")!!, text("barcode")!!, text("name")!!, text("category")!!, text("status")!!, text("expiresOn")!!,
            text("lastUsed")!!, text("chosenDate")!!, text("type")!!, text("location"), text("beldaVexType"),
            text("beldaVexHolderName")!!, text("beldaVexHolderPhoto")!!, text("image"),
            text("state")?.let { TicketState.valueOf(it) }, text("icon"), text("globalBarcodeId"),
            cursor.getInt(cursor.getColumnIndexOrThrow("isBeldaVexActivated")) != 0,
        )
    }
}
