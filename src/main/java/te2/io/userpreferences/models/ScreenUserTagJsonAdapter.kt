/*
 * Converts between ScreenUserTag and a JSON object of three optional string keys, using one string
 * adapter fetched from Moshi for all three. fromJson matches each name against a fixed option
 * table. toJson writes the keys in the order tagValue, tagExpiration, lastUpdate.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for [ScreenUserTag] ↔ JSON object
 * `{ tagValue, tagExpiration, lastUpdate }`. All nullable.
 */
@Suppress("UNCHECKED_CAST")
class ScreenUserTagJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenUserTag>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "tagValue",
        "tagExpiration",
        "lastUpdate",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagValue",
    )

    override fun fromJson(reader: JsonReader): ScreenUserTag {
        var tagValue: String? = null
        var tagExpiration: String? = null
        var lastUpdate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can arrive in any order. A repeated key overwrites the earlier value, and a key
            // present with JSON null leaves that property null, the same as an absent key.
            when (reader.selectName(options)) {
                0 -> tagValue = nullableStringAdapter.fromJson(reader)
                1 -> tagExpiration = nullableStringAdapter.fromJson(reader)
                2 -> lastUpdate = nullableStringAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScreenUserTag(
            tagValue = tagValue,
            tagExpiration = tagExpiration,
            lastUpdate = lastUpdate,
        )
    }

    override fun toJson(writer: JsonWriter, value: ScreenUserTag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagValue")
        // A null property is passed to the writer as JSON null, and the writer's serializeNulls
        // setting decides whether the key stays in the output.
        nullableStringAdapter.toJson(writer, value.tagValue)
        writer.name("tagExpiration")
        nullableStringAdapter.toJson(writer, value.tagExpiration)
        writer.name("lastUpdate")
        nullableStringAdapter.toJson(writer, value.lastUpdate)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the result exactly: 21 characters of prefix, 13 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ScreenUserTag").append(')')
        }
}
