/*
 * Moshi adapter that writes and reads Joda LocalDate as ISO yyyy-MM-dd strings. It matches the
 * Gson LocalDateConverter, so both libraries use the same wire format.
 */
package com.renvodex.android.te2.venue.openhours.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

class LocalDateConverterMoshi : JsonAdapter<LocalDate?>() {

    /**
     * A null value is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val fmt: DateTimeFormatter = ISODateTimeFormat.date()
        val dateTimeAsStr = fmt.print(value)
        writer.value(dateTimeAsStr)
    }

    override fun fromJson(reader: JsonReader): LocalDate? {
        // Parsing expects exactly yyyy-MM-dd with no time part and throws otherwise.
        val str = reader.nextString()
        return ISODateTimeFormat.date().parseLocalDate(str)
    }
}
