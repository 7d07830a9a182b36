/*
 * Converts Events2Owner, a pair of required strings id and type, to and from JSON. fromJson
 * matches keys by their position in the options table and skips unknown keys together with their
 * values. It builds the owner after the closing brace, and toJson writes both fields.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Events2OwnerJsonAdapter(moshi: Moshi) : JsonAdapter<Events2Owner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
    /**
     * Serves both id and type, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("Events2Owner").append(')') }
    override fun fromJson(reader: JsonReader): Events2Owner {
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A null type, as in {"id":"a","type":null}, fails here rather than when the owner
                // is built.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here, with id checked before type.
        return Events2Owner(id = id ?: throw Util.missingProperty("id", "id", reader), type = type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value: Events2Owner?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
