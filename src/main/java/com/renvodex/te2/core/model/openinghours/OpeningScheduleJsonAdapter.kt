/*
 * Reads and writes OpeningSchedule as a JSON object with the keys start and end. Each date-time
 * value is handled by the LocalDateTime adapter that the given Moshi supplies. When reading, names
 * are matched against a precomputed options table, unknown keys are skipped, and a repeated key
 * keeps its last value. Both keys are required and may not be null. When writing, both keys are
 * always emitted in the fixed order start, then end.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.joda.time.LocalDateTime

class OpeningScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpeningSchedule>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is start and 1 is end.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "start")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OpeningSchedule").append(')')
    }

    override fun fromJson(reader: JsonReader): OpeningSchedule {
        var start: LocalDateTime? = null
        var end: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> end = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with a JsonDataException,
        // after the whole object has already been consumed.
        return OpeningSchedule(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OpeningSchedule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        localDateTimeAdapter.toJson(writer, value.start)
        writer.name("end")
        localDateTimeAdapter.toJson(writer, value.end)
        writer.endObject()
    }
}
