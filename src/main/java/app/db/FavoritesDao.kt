package app.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.ui3.DeleteQuery
import dao.FavoriteDao
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's favourites (table FAVORITES, one fimsId a row) as Room's compiler would generate the DAO (the
 * build runs no annotation processor); `FavoriteRepository` reads [database] to observe one id. The database hands it
 * out as `favoritesDao()` and as `favoriteDao()`.
 */
class FavoritesDao(@JvmField val database: RoomDatabase) : FavoriteDao {
    /** The favourites' fimsIds, again each time the table changes. */
    fun observeAll(): Flow<List<String>> = CoroutinesRoom.createFlow(database, false, arrayOf("FAVORITES")) {
        database.query("SELECT fimsId FROM FAVORITES", null).use { c ->
            val ids = ArrayList<String>()
            while (c.moveToNext()) ids.add(c.getString(0))
            ids
        }
    }

    suspend fun replaceAll(fimsIds: List<String>) {
        val clear = DeleteQuery(this, database, 7)
        // Room's execute only picks the transaction's thread; the transaction, whose end tells the observers, is begun here.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { replace(clear, fimsIds) } })
    }

    private fun replace(clear: DeleteQuery, fimsIds: List<String>) {
        val statement = clear.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            clear.release(statement)
        }
        val db = database.openHelper.writableDatabase
        for (fimsId in fimsIds) {
            val values = ContentValues()
            values.put("fimsId", fimsId)
            db.insert("FAVORITES", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }
}
