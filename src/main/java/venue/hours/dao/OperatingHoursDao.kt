package venue.hours.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.operatinghours.model.HoursDay
import app.operatinghours.model.HoursDaySerializer
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

/**
 * The park's operating types of a day (table operatingHoursOperatings; the date is "MM/dd/yyyy" as in the other hours
 * tables, the slots a JSON list). The hours repository observes a day's rows.
 */
class OperatingHoursDao(val database: RoomDatabase) {

    /** The day's operating types, again each time the table changes. */
    fun observeDays(date: String): Flow<List<HoursDay>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM operatingHoursOperatings WHERE date = ? ORDER BY dayIndex", 1)
        query.bindString(1, date)
        return CoroutinesRoom.createFlow(database, false, arrayOf("operatingHoursOperatings"), Callable {
            database.query(query, null).use { cursor ->
                val days = mutableListOf<HoursDay>()
                while (cursor.moveToNext()) {
                    days += HoursDay(
                        cursor.getInt(cursor.getColumnIndexOrThrow("dayIndex")),
                        cursor.getString(cursor.getColumnIndexOrThrow("label")),
                        HoursDaySerializer.slots(Json.parseToJsonElement(cursor.getString(cursor.getColumnIndexOrThrow("slots")))),
                    )
                }
                days
            }
        })
    }
}
