/*
 * Reads and writes EventSchedule2 as a JSON object with four required keys: eventId, start, end
 * and isFullDay. The delegate adapters come from the Moshi passed in at construction, so the Date
 * adapter registered there decides how dates are encoded. fromJson rejects an explicit null for
 * any known key as soon as it is read. It rejects an absent key only after the object is closed.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class EventSchedule2JsonAdapter(moshi: Moshi) : JsonAdapter<EventSchedule2>() {
    /**
     * The position of each name here is the index matched in fromJson: 0 eventId, 1 start, 2 end,
     * 3 isFullDay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "start", "end", "isFullDay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")

    /**
     * One adapter serves both start and end, so both dates always share one format.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

    /**
     * Looked up for the primitive boolean type, yet fromJson still checks its result for null to
     * cover a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
    "isFullDay")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("EventSchedule2").append(')') }

    override fun fromJson(reader: JsonReader): EventSchedule2? {
        var eventId: String? = null
        var start: Date? = null
        var end: Date? = null
        var isFullDay: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a duplicate key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader)
                        ?: throw Util  .unexpectedNull("eventId", "eventId", reader)
                1 -> start = dateAdapter.fromJson(reader) ?: throw Util
                .unexpectedNull("start", "start", reader)
                2 -> end = dateAdapter.fromJson(reader) ?: throw Util
                .unexpectedNull("end", "end", reader)
                3 -> isFullDay = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isFullDay", "isFullDay", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing checks run in argument order, so with both eventId and start absent, the
        // error names eventId.
        return EventSchedule2(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                isFullDay = isFullDay ?: throw Util.missingProperty("isFullDay", "isFullDay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventSchedule2?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is non-null, so all four keys are always written, in this order.
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("start")
        dateAdapter.toJson(writer, value.start)
        writer.name("end")
        dateAdapter.toJson(writer, value.end)
        writer.name("isFullDay")
        booleanAdapter.toJson(writer, value.isFullDay)
        writer.endObject()
    }
}
