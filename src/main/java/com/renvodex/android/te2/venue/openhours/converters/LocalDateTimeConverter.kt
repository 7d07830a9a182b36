/*
 * Reads and writes Joda LocalDateTime values as JSON strings for Gson, and accepts timestamps both
 * with and without a trailing zone offset. Reading tries the offset pattern first and falls back
 * to the plain one. Writing always uses the offset pattern. Both formatters are built once per
 * converter and shared by both directions.
 */
package com.renvodex.android.te2.venue.openhours.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.lang.reflect.Type

class LocalDateTimeConverter : JsonDeserializer<LocalDateTime?>, JsonSerializer<LocalDateTime?> {
    /**
     * Joda formatters are immutable, so building them once lets every call on this converter reuse
     * them.
     */
    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern(FORMAT_PATTERN)
    private val formatterTwo: DateTimeFormatter = DateTimeFormat.forPattern(FORMAT_PATTERN_TWO)
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        try {
            return formatter.parseLocalDateTime(json.asString)
        } catch (ex: Exception) {
            // Fall back to the pattern without a zone offset
            try {
                return formatterTwo.parseLocalDateTime(json.asString)
            } catch (exx: Exception) {
                // Gson sees a failure only when both patterns reject the text, and the error it
                // gets wraps the second pattern's exception.
                throw JsonParseException(exx)
            }
        }
    }

    override fun serialize(src: LocalDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return if (src != null) {
            val dateTimeAsStr = formatter.print(src)
            JsonPrimitive(dateTimeAsStr)
        } else null
    }

    private companion object {
        /**
         * Z matches a numeric offset such as +0200 written directly after the seconds.
         */
        const val FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val FORMAT_PATTERN_TWO = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
