/*
 * Keeps venue statuses in the venueStatuses table. replaceAll swaps the whole table in one
 * transaction, getAll reads every row, and observeByFimsId turns a single-row lookup into a Flow.
 * All three reads build entities through row().
 */
package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.renvidex.RenviDexEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** RenviDexDao as Room's compiler would generate it (the build runs no annotation processor). */
class RenviDexDao_Impl(private val database: RoomDatabase) : RenviDexDao {
    override suspend fun replaceAll(statuses: List<RenviDexEntity>) = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            // The old rows are deleted first, so statuses missing from the list are gone
            // afterwards.
            db.execSQL("DELETE FROM venueStatuses")
            for (status in statuses) {
                val values = ContentValues()
                values.put("venueId", status.venueId)
                values.put("poiId", status.poiId)
                values.put("fimsId", status.fimsId)
                values.put("status", status.status)
                // The insert writes no id column, although row() reads one back.
                db.insert("venueStatuses", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    })

    override suspend fun getAll(): List<RenviDexEntity> = database.query("SELECT * FROM venueStatuses", null).use { c ->
        val rows = ArrayList<RenviDexEntity>()
        while (c.moveToNext()) rows.add(row(c))
        rows
    }

    override fun observeByFimsId(fimsId: String): Flow<RenviDexEntity?> =
        CoroutinesRoom.createFlow(database, false, arrayOf("venueStatuses")) {
            // LIMIT 1 means that if several rows share a fimsId, only the first one SQLite returns
            // is emitted.
            database.query("SELECT * FROM venueStatuses WHERE fimsId = ? LIMIT 1", arrayOf(fimsId)).use { c ->
                if (c.moveToFirst()) row(c) else null
            }
        }

    /**
     * Every column must exist, otherwise getColumnIndexOrThrow throws.
     */
    private fun row(c: Cursor) = RenviDexEntity(
        c.getLong(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("venueId")),
        c.getInt(c.getColumnIndexOrThrow("poiId")), c.getString(c.getColumnIndexOrThrow("fimsId")),
        c.getString(c.getColumnIndexOrThrow("status")),
    )
}
