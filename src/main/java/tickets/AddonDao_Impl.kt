/*
 * Writes ticket add-ons into the ticketAddons table, one row per add-on, inside a single Room
 * transaction.
 */
package tickets

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import ticket.models.TicketAddonEntity

/** AddonDao as Room's compiler would generate it (the build runs no annotation processor). */
class AddonDao_Impl(private val database: RoomDatabase) : AddonDao {
    override suspend fun insertAddons(addons: List<TicketAddonEntity>) {
        // Because of the transaction, a failing insert rolls back every row of the list; an empty
        // list writes nothing.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction {
            for (addon in addons) {
                val values = ContentValues()
                values.put("addonId", addon.addonId)
                values.put("name", addon.name)
                values.put("type", addon.type)
                values.put("ticketId", addon.ticketId)
                values.put("chosenDate", addon.chosenDate)
                values.put("expireAt", addon.expireAt)
                // CONFLICT_REPLACE makes a row that clashes on a key or unique column replace the
                // stored one instead of failing.
                database.openHelper.writableDatabase.insert("ticketAddons", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        } })
    }
}
