/*
 * Converts Events2Category to and from JSON. fromJson scans the object once, matching each key
 * against the options table to pick the adapter, and keeps the values in locals. After the closing
 * brace it checks that all three fields were present. toJson writes id, label and images in that
 * order.
 */
package com.renvodex.android.te2.events.events2.rest

import com.renvodex.te2.core.model.Image2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Events2CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Events2Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "images")
    /**
     * This one String adapter is reused for label as well as for id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfImage2Adapter: JsonAdapter<List<Image2>> = moshi.adapter(Types.newParameterizedType(List::class.java, Image2::class.java), emptySet(), "images")
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("Events2Category").append(')') }
    override fun fromJson(reader: JsonReader): Events2Category {
        var id: String? = null
        var label: String? = null
        var images: List<Image2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each of the three fields rejects an explicit JSON null as it is read. A key that
                // never appears is reported only after the object ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> images = listOfImage2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order id, label, images, so an object missing both id and label
        // reports id.
        return Events2Category(id = id ?: throw Util.missingProperty("id", "id", reader), label = label ?: throw Util.missingProperty("label", "label", reader), images = images ?: throw Util.missingProperty("images", "images", reader))
    }

    override fun toJson(writer: JsonWriter, value: Events2Category?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("images")
        listOfImage2Adapter.toJson(writer, value.images)
        writer.endObject()
    }
}
