/*
 * Moshi counterpart of the Gson LocalDateTimeConverter, registered by the hours client for
 * LocalDateTime fields. Reading tries yyyy-MM-dd'T'HH:mm:ssZ first and then the pattern without an
 * offset. Writing uses only the first formatter.
 */
package com.renvodex.android.te2.venue.openhours.remote

import com.google.gson.JsonParseException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class LocalDateTimeConverterMoshi : JsonAdapter<LocalDateTime?>() {

    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern(FORMAT_PATTERN)
    private val formatterTwo: DateTimeFormatter = DateTimeFormat.forPattern(FORMAT_PATTERN_TWO)

    override fun fromJson(reader: JsonReader): LocalDateTime? {
        // The string is read once and both attempts parse that same value, because the reader
        // cannot step back after nextString.
        return reader.nextString()?.let {
            try {
                formatter.parseLocalDateTime(it)
            } catch (ex: Exception) {
                // Fall back to the pattern without a zone offset
                try {
                    formatterTwo.parseLocalDateTime(it)
                } catch (exx: Exception) {
                    // When both patterns reject the text, the error surfaces as Gson's
                    // JsonParseException wrapping the second pattern's exception.
                    throw JsonParseException(exx)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        // When the value is null a JSON null is written for that slot.
        if (value == null) writer.nullValue() else writer.value(formatter.print(value))
    }

    private companion object {
        const val FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val FORMAT_PATTERN_TWO = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
