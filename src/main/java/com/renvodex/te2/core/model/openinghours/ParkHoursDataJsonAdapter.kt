/*
 * Converts ParkHoursData to and from a JSON object whose only recognised key is days. The list is
 * handed to a List<DayHours> adapter that is resolved from Moshi once, at construction. Any other
 * key is skipped. A missing or null days value makes reading fail.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParkHoursDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParkHoursData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("days")

    /**
     * It is built from a parameterized type so that the DayHours element type is kept, which a
     * plain class literal would lose.
     */
    private val listOfDayHoursAdapter: JsonAdapter<List<DayHours>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DayHours::class.java), emptySet(), "days")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ParkHoursData").append(')')
    }

    override fun fromJson(reader: JsonReader): ParkHoursData {
        var days: List<DayHours>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while an absent key is only caught after
                // endObject.
                0 -> days = listOfDayHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParkHoursData(
            days = days ?: throw Util.missingProperty("days", "days", reader)
        )
    }

    /**
     * A null value is refused; callers that need null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ParkHoursData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        listOfDayHoursAdapter.toJson(writer, value.days)
        writer.endObject()
    }
}
