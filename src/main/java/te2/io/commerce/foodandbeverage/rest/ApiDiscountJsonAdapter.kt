/*
 * Converts ApiDiscount objects to and from JSON objects through Moshi. fromJson reads the keys in
 * any order into local variables, then builds the object once the closing brace is reached. toJson
 * writes the four keys back in a fixed order. The name table and the two delegate adapters are
 * built once in the constructor and reused by every call.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDiscount>() {
    /**
     * selectName returns a name's index in this table, and -1 for an unknown name, so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lineItemId", "type", "lineItems")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "lineItems")

    override fun toString(): String = "GeneratedJsonAdapter(ApiDiscount)"

    override fun fromJson(reader: JsonReader): ApiDiscount {
        var id: String? = null
        var lineItemId: String? = null
        var type: String? = null
        var lineItems: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, lineItemId and type are required: a JSON null fails here, and a missing key
                // fails after the loop. If a key appears twice, the last value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> lineItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItemId", "lineItemId", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // lineItems is optional: a null or missing key leaves it null.
                3 -> lineItems = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"d1","lineItemId":"l1","type":"t"} the result has lineItems null. Dropping
        // "type" from that input throws a missing-property error here.
        return ApiDiscount(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lineItemId = lineItemId ?: throw Util.missingProperty("lineItemId", "lineItemId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            lineItems = lineItems,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiDiscount?) {
        // Null can't be written through this adapter; callers holding a nullable value need the
        // nullSafe wrapper.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("lineItemId")
        stringAdapter.toJson(writer, value.lineItemId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("lineItems")
        nullableListOfStringAdapter.toJson(writer, value.lineItems)
        writer.endObject()
    }
}
