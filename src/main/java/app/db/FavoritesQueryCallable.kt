package app.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Runs FavoriteRepository's "is it a favourite" query (one EXISTS column) on the DAO's database. */
class FavoritesQueryCallable(
    private val dao: FavoritesDao,
    private val statement: RoomSQLiteQuery,
    private val classId: Int,
) : Callable<Boolean> {
    override fun call(): Boolean = dao.database.query(statement).use { c -> c.moveToFirst() && c.getInt(0) != 0 }
}
