/*
 * Converts DayHours to and from a JSON object with the keys date and hours. Reading walks the
 * object's members and matches each name against a fixed option list. Each value goes to a
 * delegate adapter fetched from Moshi once in the constructor, and unknown members are skipped.
 * Both fields must be present and non-null, or a Util exception is thrown. Writing emits the two
 * members in fixed order, date then hours.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import org.joda.time.LocalDate

class DayHoursJsonAdapter(moshi: Moshi) : JsonAdapter<DayHours>() {
    /**
     * Option indices follow this order, 0 for date and 1 for hours, and the when branches in
     * fromJson depend on it.
     */
    private val options = JsonReader.Options.of( "date", "hours")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")
    private val listOfOpeningHoursAdapter = moshi.adapter<List<OpeningHours>>(Types.newParameterizedType(List::class.java, OpeningHours::class.java), emptySet(), "hours")

    override fun toString() = "GeneratedJsonAdapter(" + "DayHours" + ")"

    override fun fromJson(reader: JsonReader): DayHours {
        var date: LocalDate? = null
        var hours: List<OpeningHours>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, so an extra key such as "note" is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date =
                        localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> hours =
                        listOfOpeningHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours", "hours", reader)
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a key never seen ends here with a
        // missing-property exception.
        return DayHours(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                hours = hours ?: throw Util.missingProperty("hours", "hours", reader))
    }

    override fun toJson(writer: JsonWriter, value: DayHours?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        localDateAdapter.toJson(writer, value.date)
        writer.name("hours")
        listOfOpeningHoursAdapter.toJson(writer, value.hours)
        writer.endObject()
    }

}
