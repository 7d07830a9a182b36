/*
 * Converts ApiStripeAssociatedObjects to and from a two-key JSON object, using one shared string
 * adapter for both type and id. fromJson accepts missing, null, repeated or unknown keys: an
 * absent field stays null and a repeated key keeps its last value. toJson writes type before id.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiStripeAssociatedObjectsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiStripeAssociatedObjects>() {
    /**
     * Index 0 is "type" and 1 is "id", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * 48 characters: 21 for "GeneratedJsonAdapter(", 26 for the type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ApiStripeAssociatedObjects").append(')') }

    public override fun fromJson(reader: JsonReader): ApiStripeAssociatedObjects {
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiStripeAssociatedObjects(
                type = type,
                id = id
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiStripeAssociatedObjects?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nullable string adapter writes a null type or id as a JSON null value, so whether
        // that key appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
