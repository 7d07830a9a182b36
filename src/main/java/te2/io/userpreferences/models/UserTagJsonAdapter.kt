/*
 * Converts UserTag to and from JSON with Moshi. Reading matches each key by its index in a
 * prebuilt name list, skips unknown keys, and requires tagKey while the other three fields may be
 * absent or null. Writing always emits all four keys in a fixed order.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTagJsonAdapter(moshi: Moshi) : JsonAdapter<UserTag>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * names would swap fields.
     */
    private val options = JsonReader.Options.of("tagKey", "tagValue", "tagExpiration", "venueId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tagKey")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "tagValue")
    override fun fromJson(reader: JsonReader): UserTag {
        var tagKey: String? = null
        var tagValue: String? = null
        var tagExpiration: String? = null
        var venueId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for tagKey fails right away with unexpectedNull, while an absent
                // tagKey is only caught after the object ends.
                0 -> tagKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tagKey", "tagKey", reader)
                // Absent or null nullable fields both stay null.
                1 -> tagValue = nullableStringAdapter.fromJson(reader)
                2 -> tagExpiration = nullableStringAdapter.fromJson(reader)
                3 -> venueId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"tagValue":"x"} throws missingProperty, while {"tagKey":"a"} gives a
        // UserTag with three null fields.
        return UserTag(
                tagKey = tagKey ?: throw Util.missingProperty("tagKey", "tagKey", reader),
                tagValue = tagValue,
                tagExpiration = tagExpiration,
                venueId = venueId
        )
    }

    override fun toJson(writer: JsonWriter, value: UserTag?) {
        // A null value is rejected here, so callers that may hold null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagKey")
        stringAdapter.toJson(writer, value.tagKey)
        writer.name("tagValue")
        // The nullable fields are written even when null, so the key order never changes.
        nullableStringAdapter.toJson(writer, value.tagValue)
        writer.name("tagExpiration")
        nullableStringAdapter.toJson(writer, value.tagExpiration)
        writer.name("venueId")
        nullableStringAdapter.toJson(writer, value.venueId)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of the result: 21 for the prefix, 7 for UserTag and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("UserTag").append(')')
    }
}
