/*
 * Writes the perks table on Room's coroutine executor: insertPerks maps each PerkEntity to one
 * ContentValues row, clearAll deletes every row, and each call suspends until its transaction
 * ends.
 */
package tickets

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import ticket.models.PerkEntity

/** PerkDao as Room's compiler would generate it (the build runs no annotation processor); dates as epoch millis. */
class PerkDao_Impl(private val database: RoomDatabase) : PerkDao {
    override suspend fun insertPerks(perks: List<PerkEntity>) {
        // The outer call runs on Room's transaction executor, and runInTransaction commits the
        // whole list at once, so if any insert throws, none of the list's rows are kept. An empty
        // list writes nothing.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction {
            for (perk in perks) {
                val values = ContentValues()
                values.put("id", perk.id)
                values.put("productId", perk.productId)
                values.put("passId", perk.passId)
                values.put("type", perk.type)
                values.put("category", perk.category)
                values.put("expireIn", perk.expireIn?.time)
                values.put("redeemedIn", perk.redeemedIn?.time)
                values.put("barcode", perk.barcode)
                values.put("name", perk.name)
                values.put("status", perk.status)
                values.put("currentMonthTotalUsage", perk.currentMonthTotalUsage)
                values.put("currentSeasonTotalUsage", perk.currentSeasonTotalUsage)
                // CONFLICT_REPLACE makes a row whose key is already stored replace the old one
                // instead of failing.
                database.openHelper.writableDatabase.insert("perks", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        } })
    }

    override suspend fun clearAll() {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { database.openHelper.writableDatabase.execSQL("DELETE FROM perks") } })
    }
}
