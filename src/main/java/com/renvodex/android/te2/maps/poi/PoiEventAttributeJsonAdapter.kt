/*
 * Converts PoiEventAttribute objects to and from JSON objects with the keys label, value and
 * images, passing each member to an adapter obtained from the supplied Moshi. Reading collects the
 * members into local variables and builds the object only after the closing brace. value must be
 * present with a non-null list, while label and images may be absent or null.
 */
package com.renvodex.android.te2.maps.poi

import com.renvodex.te2.core.model.Image2
import com.renvodex.te2.core.model.LabelHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PoiEventAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoiEventAttribute>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on: 0 is label, 1 is value and 2 is images. Reordering these names without
     * changing the branches would put data into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val listOfLabelHolderAdapter: JsonAdapter<List<LabelHolder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LabelHolder::class.java), emptySet(), "value")

    private val nullableListOfImage2Adapter: JsonAdapter<List<Image2>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image2::class.java), emptySet(), "images")

    /**
     * The capacity of 39 is exactly the length of the result: 21 characters for the prefix, 17 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("PoiEventAttribute")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PoiEventAttribute {
        var label: String? = null
        var value_: List<LabelHolder>? = null
        var images: List<Image2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                // A JSON null for value fails here at once, but a missing value key is only caught
                // after endObject. If the key appears twice, the later list overwrites the earlier
                // one.
                1 -> value_ = listOfLabelHolderAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("value_", "value", reader)
                2 -> images = nullableListOfImage2Adapter.fromJson(reader)
                -1 -> {
                    // Names outside the three options give -1. The name and its whole value,
                    // including nested arrays or objects, are both consumed so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PoiEventAttribute(
            label = label,
            value = value_ ?: throw Util.missingProperty("value_", "value", reader),
            images = images
        )
    }

    override fun toJson(writer: JsonWriter, value: PoiEventAttribute?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are always written. Whether a null label or images appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        listOfLabelHolderAdapter.toJson(writer, value.value)
        writer.name("images")
        nullableListOfImage2Adapter.toJson(writer, value.images)
        writer.endObject()
    }
}
