/*
 * Converts Joda LocalDate values to and from JSON strings in the ISO form yyyy-MM-dd for Gson. The
 * same formatter is used in both directions, so a written value reads back unchanged.
 */
package com.renvodex.android.te2.venue.openhours.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

class LocalDateConverter : JsonDeserializer<LocalDate?>, JsonSerializer<LocalDate?> {
    /**
     * Parsing expects exactly yyyy-MM-dd. A string that carries a time part therefore fails with a
     * Joda parse exception.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate = ISODateTimeFormat.date().parseLocalDate(json.asString)
    override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A null date gives a null element rather than a string.
        return if (src != null) {
            val fmt: DateTimeFormatter = ISODateTimeFormat.date()
            val dateTimeAsStr: String = fmt.print(src)
            JsonPrimitive(dateTimeAsStr)
        } else null
    }
}
