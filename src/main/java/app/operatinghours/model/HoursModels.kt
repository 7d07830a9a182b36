package app.operatinghours.model

import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * The park's operating hours as the hours repository (app.operatinghours) reads and hands them on. Its
 * callers: the day mapping of HoursMappingCollector, DayHoursLoader and the repository's event hours.
 */

/** A day's hours of the park or one of its events (the parser of the stored event hours builds them). */
typealias DayHours = hours.ParkHours

/** One operating type of a day (the park, a water park, ...) with its time slots, as stored and as the hours answer carries it. */
data class HoursDay(val dayIndex: Int, val label: String, val slots: List<HoursSlot> = emptyList())

/** A time slot of an operating type: its times as text ("10:00", "10:00 AM"). */
data class HoursSlot(val id: Int, val name: String, val start: String?, val end: String?, val isActive: Boolean = false)

/** An operating type of a day with the slots whose times could be read. */
data class DayHourItem(val dayIndex: Int, val dayName: String, val slots: List<HourRange>)

/** A slot's opening range. */
data class HourRange(val id: Int, val label: String, val start: LocalTime, val end: LocalTime, val isAllDay: Boolean)

/**
 * An operating type as JSON (the hours answer's "operatings" and the stored rows' slots):
 * {"dayIndex", "label", "slots": [{"id", "name", "start", "end", "isActive"}]}.
 */
object HoursDaySerializer : KSerializer<HoursDay> {
    override val descriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): HoursDay {
        val day = JsonElement.serializer().deserialize(decoder).jsonObject
        return HoursDay(day.getValue("dayIndex").jsonPrimitive.int, day.getValue("label").jsonPrimitive.content, slots(day["slots"]))
    }

    override fun serialize(encoder: Encoder, value: HoursDay) = JsonElement.serializer().serialize(
        encoder,
        JsonObject(mapOf("dayIndex" to JsonPrimitive(value.dayIndex), "label" to JsonPrimitive(value.label), "slots" to slotsJson(value.slots))),
    )

    fun slots(json: JsonElement?): List<HoursSlot> = (json as? JsonArray).orEmpty().map {
        val slot = it.jsonObject
        HoursSlot(
            slot.getValue("id").jsonPrimitive.int, slot.getValue("name").jsonPrimitive.content,
            slot["start"]?.jsonPrimitive?.contentOrNull, slot["end"]?.jsonPrimitive?.contentOrNull,
            slot["isActive"]?.jsonPrimitive?.boolean ?: false,
        )
    }

    fun slotsJson(slots: List<HoursSlot>) = JsonArray(slots.map {
        JsonObject(mapOf("id" to JsonPrimitive(it.id), "name" to JsonPrimitive(it.name), "start" to JsonPrimitive(it.start),
            "end" to JsonPrimitive(it.end), "isActive" to JsonPrimitive(it.isActive)))
    })
}
