/*
 * Converts VenueSchedule to and from JSON with the keys dayOfWeek, end, overrides and start, each
 * of which is optional and nullable. Reading collects the values into locals, then creates the
 * object with its no-argument constructor and assigns only the keys that appeared. Writing always
 * emits all four keys.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VenueScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VenueSchedule>() {
    /**
     * The names are in alphabetical order, and each position is the index selectName returns,
     * which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dayOfWeek", "end", "overrides", "start")

    private val nullableWeekAdapter: JsonAdapter<Week?> =
        moshi.adapter(Week::class.java, emptySet(), "dayOfWeek")

    /**
     * One String adapter serves both start and end.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "end")

    private val nullableListOfOverrideAdapter: JsonAdapter<List<Override>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Override::class.java),
            emptySet(),
            "overrides"
        )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VenueSchedule").append(')')
    }

    override fun fromJson(reader: JsonReader): VenueSchedule {
        var dayOfWeek: Week? = null
        // Each Set flag records that the key was present, which tells an explicit JSON null apart
        // from a missing key.
        var dayOfWeekSet = false
        var end: String? = null
        var endSet = false
        var overrides: List<Override>? = null
        var overridesSet = false
        var start: String? = null
        var startSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dayOfWeek = nullableWeekAdapter.fromJson(reader)
                    dayOfWeekSet = true
                }
                1 -> {
                    end = nullableStringAdapter.fromJson(reader)
                    endSet = true
                }
                2 -> {
                    overrides = nullableListOfOverrideAdapter.fromJson(reader)
                    overridesSet = true
                }
                3 -> {
                    start = nullableStringAdapter.fromJson(reader)
                    startSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key. A
                    // repeated known key simply overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = VenueSchedule()
        // A missing key keeps the value a fresh instance already has, which is null for all four
        // properties.
        result.dayOfWeek = if (dayOfWeekSet) dayOfWeek else result.dayOfWeek
        result.end = if (endSet) end else result.end
        result.overrides = if (overridesSet) overrides else result.overrides
        result.start = if (startSet) start else result.start
        return result
    }

    override fun toJson(writer: JsonWriter, value: VenueSchedule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With default Moshi settings, a null value drops its name from the output unless the
        // writer has serializeNulls enabled.
        writer.beginObject()
        writer.name("dayOfWeek")
        nullableWeekAdapter.toJson(writer, value.dayOfWeek)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value.end)
        writer.name("overrides")
        nullableListOfOverrideAdapter.toJson(writer, value.overrides)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value.start)
        writer.endObject()
    }
}
