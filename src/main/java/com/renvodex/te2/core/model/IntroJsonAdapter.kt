/*
 * Converts Intro objects to and from JSON using two nullable string keys, description and title.
 * Reading matches keys by index and skips unknown ones. It then copies only the keys that were
 * present onto a no-argument Intro, so missing keys keep their constructor values. Writing always
 * emits both keys.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntroJsonAdapter(moshi: Moshi) : JsonAdapter<Intro>() {

    /**
     * Index 0 is description and index 1 is title, and the branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "description",
            "title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    override fun toString(): String {
        // The capacity of 27 equals the text length (21 + 5 + 1).
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Intro").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Intro {
        var description: String? = null
        var title: String? = null

        // These flags separate an explicit JSON null, which clears the property, from a missing
        // key, which keeps the constructor's value.
        var description__set = false
        var title__set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    description__set = true
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title__set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = Intro()
        result.description = if (description__set) description else result.description
        result.title = if (title__set) title else result.title

        return result
    }

    override fun toJson(writer: JsonWriter, value: Intro?) {
        // A null Intro throws, so callers needing null support must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.endObject()
    }
}
