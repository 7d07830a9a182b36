/*
 * Converts LabelHolder to and from JSON using the single required string key "label". The holder
 * is built through its constructor only after the whole object has been read.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelHolderJsonAdapter(moshi: Moshi) : JsonAdapter<LabelHolder>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "label"
    )

    /**
     * This is a non-null String adapter, so a null label is rejected in fromJson rather than
     * stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String {
        // The capacity of 33 equals the text length (21 + 11 + 1).
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("LabelHolder").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LabelHolder {
        var mLabel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // An explicit null fails at once here, while a missing key is caught only after
            // endObject. For example, {"label":null} throws unexpectedNull and {} throws
            // missingProperty. A repeated key keeps its last value.
            0 -> mLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                "label", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return LabelHolder(
            mLabel ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LabelHolder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.endObject()
    }
}
