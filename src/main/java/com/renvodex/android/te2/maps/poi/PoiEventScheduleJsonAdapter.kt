/*
 * Reads and writes a PoiEventSchedule as a JSON object with start and end, both handled by a
 * single Date adapter taken from Moshi. Both members must be present and non-null, and unknown
 * keys are skipped.
 */
package com.renvodex.android.te2.maps.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class PoiEventScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoiEventSchedule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    /**
     * Moshi must be able to supply an adapter for Date. The text format of start and end is
     * whatever that adapter defines, and both fields share it.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

    /**
     * The capacity of 38 matches the length of the result: 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("PoiEventSchedule")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PoiEventSchedule {
        var start: Date? = null
        var end: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null start or end throws immediately. A missing one throws only after the
                // object is closed.
                0 -> start = dateAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("start", "start", reader)
                1 -> end = dateAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("end", "end", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PoiEventSchedule(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PoiEventSchedule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // start is always written before end, matching the options order.
        writer.beginObject()
        writer.name("start")
        dateAdapter.toJson(writer, value.start)
        writer.name("end")
        dateAdapter.toJson(writer, value.end)
        writer.endObject()
    }
}
