package venue.hours.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import dto.ParkHoursDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The events' hours of a day (table eventsOperatingHours: the date "MM/dd/yyyy", the event's location and its hours as
 * JSON), as the hours repository reads them: a query it builds, and a day's hours at a location.
 */
class EventHoursDao(val database: RoomDatabase) {

    /** The first row that [query] selects, or null (the query stays: a flow runs it again on each change). */
    fun getEventHours(query: RoomSQLiteQuery): ParkHoursDto? =
        database.query(query, null).use { cursor ->
            if (cursor.moveToFirst()) hours(Json.parseToJsonElement(cursor.getString(cursor.getColumnIndexOrThrow("hours"))).jsonObject) else null
        }

    fun getEventHoursSync(date: String, locationId: String?): ParkHoursDto? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM eventsOperatingHours WHERE date = ? AND locationId IS ?", 2)
        query.bindString(1, date)
        if (locationId == null) query.bindNull(2) else query.bindString(2, locationId)
        return try {
            getEventHours(query)
        } finally {
            query.release()
        }
    }

    private fun hours(o: JsonObject): ParkHoursDto {
        fun text(name: String) = o[name]?.jsonPrimitive?.contentOrNull
        fun flag(name: String) = o[name]?.jsonPrimitive?.boolean ?: false
        return ParkHoursDto(
            o.getValue("id").jsonPrimitive.int, text("name"), text("eventType"), text("message"), flag("isVirtual"), flag("isAllDay"),
            (o["openingTimes"] as? JsonArray).orEmpty().map {
                ParkHoursDto.OpeningTime(it.jsonObject.getValue("hours").jsonPrimitive.content, it.jsonObject["isSpecial"]?.jsonPrimitive?.boolean ?: false)
            },
        )
    }
}
