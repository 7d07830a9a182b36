/*
 * Converts ApiOrderDiscountMenuOption to and from a JSON object. One string adapter, taken from
 * the given Moshi instance, serves both fields. fromJson reads keys into locals and builds the
 * result once the object closes; toJson writes type and then id.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiOrderDiscountMenuOptionJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiOrderDiscountMenuOption>() {

    /**
     * selectName gives 0 for type and 1 for id, matching the when branches in fromJson; any other
     * key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class
        .java, emptySet(), "type")

    /**
     * 48 = 21 for the prefix + 26 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ApiOrderDiscountMenuOption")
            .append(')')
    }

    /**
     * No key is required: {} gives an option with both fields null, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): ApiOrderDiscountMenuOption {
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
        return ApiOrderDiscountMenuOption(
                type = type,
                id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiOrderDiscountMenuOption?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
