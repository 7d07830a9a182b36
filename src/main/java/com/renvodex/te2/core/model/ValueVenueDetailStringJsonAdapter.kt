/*
 * Converts ValueVenueDetailString to and from a JSON object with one string key, "names". fromJson
 * keeps the last "names" value it sees, skips any other key and falls back to an empty string when
 * the key is absent. toJson always writes the key.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValueVenueDetailStringJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ValueVenueDetailString>() {
    private val options: JsonReader.Options = JsonReader.Options.of("names")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "names")!!

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ValueVenueDetailString").append(')')
        }

    override fun fromJson(reader: JsonReader): ValueVenueDetailString {
        var names: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for names throws an exception naming the field, unlike a missing
                // key, which yields an empty string.
                0 -> names = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValueVenueDetailString(
                names = names ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: ValueVenueDetailString?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("names")
        stringAdapter.toJson(writer, value.names)
        writer.endObject()
    }
}
