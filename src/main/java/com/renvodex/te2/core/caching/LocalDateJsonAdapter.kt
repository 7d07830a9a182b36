/*
 * Converts Joda LocalDate to and from ISO yyyy-MM-dd strings for Moshi.
 */
package com.renvodex.te2.core.caching

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

class LocalDateJsonAdapter: JsonAdapter<LocalDate>() {
    companion object {
        private val DATE_FORMAT: DateTimeFormatter = ISODateTimeFormat.date()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LocalDate? {
        // When the reader has no next value, nothing is consumed and null is returned. Otherwise a
        // malformed date string makes parseLocalDate throw.
        if (reader.hasNext()) {
            return DATE_FORMAT.parseLocalDate(reader.nextString())
        }

        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // A null value writes nothing at all, not even a JSON null.
        if (value != null) {
            writer.value(DATE_FORMAT.print(value))
        }
    }

}
