package app.poidetails

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** R8's outlined form of Room's `CoroutinesRoom.createFlow` outside a transaction, as the DAOs' readers call it. */
object qc_2 {
    @JvmStatic
    fun <T> a(database: RoomDatabase, tableNames: Array<String>, callable: Callable<T>): Flow<T> =
        CoroutinesRoom.createFlow(database, false, tableNames, callable)
}
