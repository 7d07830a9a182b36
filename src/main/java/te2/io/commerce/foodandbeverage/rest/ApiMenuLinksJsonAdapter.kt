/*
 * Reads and writes ApiMenuLinks as a JSON object with "ref" and "type" string keys. One nullable
 * String adapter from Moshi serves both fields. Unknown keys are skipped, and absent keys stay
 * null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiMenuLinksJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMenuLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ref", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ref")

    /**
     * Capacity 34 is the exact result length: 21 for the prefix, 12 for "ApiMenuLinks" and 1 for
     * the parenthesis.
     */
    override fun toString(): String = StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("ApiMenuLinks").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): ApiMenuLinks {
        var ref: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "ref" and 1 is "type", matching the order given to Options.of.
            when (reader.selectName(options)) {
                0 ->
                        ref = nullableStringAdapter.fromJson(reader)
                1 ->
                        type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiMenuLinks(
                        ref = ref,
                        type = type
        )
    }

    /**
     * A null link is rejected; wrap this adapter with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value: ApiMenuLinks?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("ref")
        nullableStringAdapter.toJson(writer, value.ref)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
