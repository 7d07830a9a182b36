/*
 * Converts between ScreenTagDefinitionValue and a JSON object with four optional keys. Two child
 * adapters are fetched from Moshi once, at construction: one for strings, shared by all three text
 * properties, and one for boxed integers. fromJson walks the object key by key and matches each
 * name against a prebuilt option table. toJson writes the four keys in a fixed order.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for [ScreenTagDefinitionValue] ↔ JSON object
 * `{ tagValueKey, label, imageUrl, displayOrder }`. All properties nullable.
 */
@Suppress("UNCHECKED_CAST")
class ScreenTagDefinitionValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScreenTagDefinitionValue>() {

    /**
     * The index of each name is what fromJson's when branches match on: 0 is tagValueKey and 3 is
     * displayOrder. Reordering this list without changing the branches would store values in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tagValueKey",
        "label",
        "imageUrl",
        "displayOrder",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tagValueKey",
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, so displayOrder can be read back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "displayOrder",
        )

    override fun fromJson(reader: JsonReader): ScreenTagDefinitionValue {
        var tagValueKey: String? = null
        var label: String? = null
        var imageUrl: String? = null
        var displayOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch overwrites its local, so if a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> tagValueKey = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> displayOrder = nullableIntAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScreenTagDefinitionValue(
            tagValueKey = tagValueKey,
            label = label,
            imageUrl = imageUrl,
            displayOrder = displayOrder,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScreenTagDefinitionValue?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagValueKey")
        nullableStringAdapter.toJson(writer, value.tagValueKey)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("displayOrder")
        nullableIntAdapter.toJson(writer, value.displayOrder)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the result: 21 characters of prefix, 24 of the type name
     * and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("ScreenTagDefinitionValue").append(')')
        }
}
