/*
 * Converts ApiDiscountResponse objects to and from JSON through Moshi, and all seven keys are
 * optional. fromJson reads the keys in any order into nullable variables and builds the object
 * after the closing brace. toJson writes all seven keys in a fixed order. Three delegate adapters,
 * for strings, boxed doubles and string lists, are created once and shared by every field of their
 * type.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiDiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDiscountResponse>() {
    /**
     * Positions here are the indexes the when in fromJson matches on, so reordering one without
     * the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lineItemId", "type", "displayName", "subtotal", "displaySubtotal", "lineItems")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests the boxed Double, so subtotal can hold null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "subtotal")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "lineItems")

    override fun toString(): String = "GeneratedJsonAdapter(ApiDiscountResponse)"

    override fun fromJson(reader: JsonReader): ApiDiscountResponse {
        var id: String? = null
        var lineItemId: String? = null
        var type: String? = null
        var displayName: String? = null
        var subtotal: Double? = null
        var displaySubtotal: String? = null
        var lineItems: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No branch rejects null, so a JSON null and a missing key both leave the field
                // null. If a key appears twice, its last value is kept.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> lineItemId = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> displayName = nullableStringAdapter.fromJson(reader)
                4 -> subtotal = nullableDoubleAdapter.fromJson(reader)
                5 -> displaySubtotal = nullableStringAdapter.fromJson(reader)
                6 -> lineItems = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra keys are ignored
                    // rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's parameter order exactly.
        return ApiDiscountResponse(id, lineItemId, type, displayName, subtotal, displaySubtotal, lineItems)
    }

    override fun toJson(writer: JsonWriter, value: ApiDiscountResponse?) {
        // Only a non-null object can be written; callers that may hold null need the nullSafe
        // wrapper this message names.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("lineItemId")
        nullableStringAdapter.toJson(writer, value.lineItemId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("subtotal")
        nullableDoubleAdapter.toJson(writer, value.subtotal)
        writer.name("displaySubtotal")
        nullableStringAdapter.toJson(writer, value.displaySubtotal)
        writer.name("lineItems")
        nullableListOfStringAdapter.toJson(writer, value.lineItems)
        writer.endObject()
    }
}
