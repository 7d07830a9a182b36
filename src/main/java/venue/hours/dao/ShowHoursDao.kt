package venue.hours.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** A show's times on a day as the operatingHoursShows table keeps them (each text may hold several, comma-separated). */
data class ShowHours(val showId: Int, val date: String, val times: List<ShowTime>?)

data class ShowTime(val text: String)

/** The shows' times (table operatingHoursShows, one text a line), as the hours repository reads them. */
class ShowHoursDao(val database: RoomDatabase) {

    /** The first row that [query] selects, or null; the query is released once read. */
    fun getShowHours(query: RoomSQLiteQuery): ShowHours? =
        try {
            database.query(query, null).use { cursor ->
                if (!cursor.moveToFirst()) return null
                val times = cursor.getString(cursor.getColumnIndexOrThrow("times"))
                ShowHours(
                    cursor.getInt(cursor.getColumnIndexOrThrow("showId")),
                    cursor.getString(cursor.getColumnIndexOrThrow("date")),
                    times?.lines()?.filter { it.isNotBlank() }?.map { ShowTime(it) },
                )
            }
        } finally {
            query.release()
        }
}
