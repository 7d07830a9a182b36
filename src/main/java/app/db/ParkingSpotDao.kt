package app.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.database.models.ParkingSpotInfoEntity
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The saved parking spot (table parkingSpotInfo, rows of ParkingSpotInfoEntity) as Room's compiler would generate the
 * DAO (the build runs no annotation processor); ParkingSpotStore, which the parking view model uses, reads it.
 */
class ParkingSpotDao(@JvmField val database: RoomDatabase) {
    /** The last saved spot, or null, again each time the table changes. */
    fun observeLast(): Flow<ParkingSpotInfoEntity?> = CoroutinesRoom.createFlow(database, false, arrayOf("parkingSpotInfo")) {
        database.query("SELECT lat, lng, id, savedDateTime, photoUri FROM parkingSpotInfo ORDER BY id DESC LIMIT 1", null).use { c ->
            if (!c.moveToFirst()) null
            else ParkingSpotInfoEntity(c.getDouble(0), c.getDouble(1), c.getInt(2),
                if (c.isNull(3)) null else Date(c.getLong(3)), if (c.isNull(4)) null else c.getString(4))
        }
    }

    /** Saves the spot in place of the one saved before. */
    suspend fun replace(spot: ParkingSpotInfoEntity) = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            db.delete("parkingSpotInfo", null, null)
            val values = ContentValues()
            values.put("lat", spot.lat)
            values.put("lng", spot.lng)
            values.put("savedDateTime", spot.savedDateTime?.time)
            values.put("photoUri", spot.photoUri)
            db.insert("parkingSpotInfo", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    })

    /** Drops the spot saved at these coordinates. */
    suspend fun delete(spot: ParkingSpotInfoEntity) = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction {
            database.openHelper.writableDatabase.delete("parkingSpotInfo", "lat = ? AND lng = ?", arrayOf<Any>(spot.lat, spot.lng))
        }
    })
}
