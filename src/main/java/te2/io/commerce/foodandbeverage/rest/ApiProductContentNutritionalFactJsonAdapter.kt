/*
 * Converts ApiProductContentNutritionalFact to and from a JSON object holding a key string and a
 * value string. fromJson reads both through one shared nullable string adapter and skips any other
 * names; toJson writes key then value and rejects a null object.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiProductContentNutritionalFactJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductContentNutritionalFact>() {

    /**
     * selectName returns 0 for key, 1 for value and -1 otherwise, matching fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("ApiProductContentNutritionalFact").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProductContentNutritionalFact? {
        var key: String? = null
        // A missing or explicitly null value key leaves this null.
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> key = this.nullableStringAdapter.fromJson(reader)
                1 -> value = this.nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProductContentNutritionalFact(
            key = key,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductContentNutritionalFact?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value.key)
        writer.name("value")
        // Here the parameter is the fact being written and .value is its value property.
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
