/*
 * Converts EventAttributes2 to and from a JSON object with the keys "label", "value" and "images".
 * Each field goes through its own delegate adapter, taken from the Moshi instance once at
 * construction. fromJson collects the fields into locals while scanning keys, then builds the
 * object only after the closing brace. toJson writes all three keys in a fixed order.
 */
package com.renvodex.android.te2.events.events2.rest

import com.renvodex.te2.core.model.Image2
import com.renvodex.te2.core.model.LabelHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EventAttributes2JsonAdapter(moshi: Moshi) : JsonAdapter<EventAttributes2>() {
    /**
     * The indexes selectName returns (0 label, 1 value, 2 images) are what the when branches in
     * fromJson match on, so reordering these names breaks the field mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    /**
     * Typed as a non-null list, so a JSON null for "value" is rejected in fromJson rather than
     * stored.
     */
    private val listOfLabelHolderAdapter: JsonAdapter<List<LabelHolder>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LabelHolder::class.java),
            emptySet(), "value")

    private val nullableListOfImage2Adapter: JsonAdapter<List<Image2>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Image2::class.java),
            emptySet(), "images")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("EventAttributes2").append(')') }

    override fun fromJson(reader: JsonReader): EventAttributes2? {
        var label: String? = null
        var value: List<LabelHolder>? = null
        var images: List<Image2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit null here throws unexpectedNull, while an absent key is only
                    // caught later by missingProperty when the object is built.
                    value = listOfLabelHolderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_",
                            "value", reader)
                }
                2 -> images = nullableListOfImage2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventAttributes2(
                label = label,
                value = value ?: throw Util.missingProperty("value_", "value", reader),
                images = images
        )
    }

    override fun toJson(writer: JsonWriter, value: EventAttributes2?) {
        // Nullable input is accepted only through a nullSafe wrapper; a bare null stops here
        // before anything is written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null label or images still go through their delegates, so whether those keys appear
        // depends on the writer's serializeNulls setting.
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        listOfLabelHolderAdapter.toJson(writer, value.value)
        writer.name("images")
        nullableListOfImage2Adapter.toJson(writer, value.images)
        writer.endObject()
    }
}
