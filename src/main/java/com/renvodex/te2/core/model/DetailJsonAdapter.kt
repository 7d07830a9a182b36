/*
 * Converts Detail objects to and from JSON by hand. Plain fields map straight across, and images
 * goes through a Moshi list adapter. The nested value object is flattened on reading: only its
 * terms string array is kept, as searchTermList. Writing rebuilds value as an object with a single
 * terms key.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DetailJsonAdapter : JsonAdapter<Detail>() {

    /**
     * This Moshi has no added factories, so adapters registered on any other Moshi instance are
     * not used for Image.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * selectName returns the matched index, 0 for id through 4 for value, or -1 for any other
     * name, so the when branches depend on this order.
     */
    private val options = JsonReader.Options.of("id", "label", "description", "images", "value")
    private val nullableListOfImageAdapter = moshi.adapter<List<Image>>(
        Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(),
        "images"
    )

    override fun toString() = "DetailJsonAdapter(Detail)"

    /**
     * Consumes a JSON null and returns null; otherwise it returns the string value.
     */
    private fun JsonReader.nextStringOrNull() =
        if (this.peek()==JsonReader.Token.NULL) this.nextNull() as String?
        else this.nextString()

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun fromJson(reader: JsonReader): Detail? {
        var id: String? = null
        var label: String? = null
        var description: String? = null
        var images: List<Image>? = null
        var searchTermList: MutableList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = reader.nextStringOrNull()
                1 -> label = reader.nextStringOrNull()
                2 -> description = reader.nextStringOrNull()
                3 -> images = nullableListOfImageAdapter.fromJson(reader)
                4 -> {
                    // An explicit null for value is consumed and leaves searchTermList null.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.nextNull<Any>()
                    } else {
                        reader.beginObject()
                        while (reader.hasNext() && reader.peek() != JsonReader.Token.END_OBJECT) {
                            // nextName consumes the key, so for any other key the else branch
                            // reads only its value. For example, {"terms":["a","b"],"x":{}} yields
                            // [a, b] and drops x.
                            if (reader.hasNext() && reader.peek() == JsonReader.Token.NAME && reader.nextName() == "terms") {
                                reader.beginArray()
                                // A repeated terms key replaces the earlier list instead of
                                // appending to it. A null entry in the array makes nextString
                                // throw.
                                searchTermList = mutableListOf()
                                while (reader.hasNext() && reader.peek() != JsonReader.Token.END_ARRAY) {
                                    searchTermList.add(reader.nextString())
                                }
                                reader.endArray()
                            } else {
                                // Skip any unrecognized fields, including sub-object fields which aren't Strings.
                                reader.readJsonValue()
                            }
                        }
                        reader.endObject()
                    }
                }
                -1 -> {
                    // Unknown name, skipping    
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If value had no terms key, searchTermList stays null, so {"value":{}} is written back as
        // a null value.
        return Detail(
            id = id,
            label = label,
            description = description,
            images = images,
            searchTermList = searchTermList
        )
    }

    override fun toJson(writer: JsonWriter, value: Detail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("label")
        writer.value(value.label)
        writer.name("description")
        writer.value(value.description)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("value")
        // A null list writes a JSON null, and an empty list writes {"terms":[]}.
        value.searchTermList?.let { terms ->
            writer.beginObject()
            writer.name("terms")
            writer.beginArray()
            terms.forEach {
                writer.value(it)
            }
            writer.endArray()
            writer.endObject()
        } ?: writer.nullValue()
        writer.endObject()
    }

}
