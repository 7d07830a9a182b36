/*
 * Reads and writes ApiDiscountType objects as JSON through Moshi, and all eight keys are optional.
 * fromJson matches each key against a fixed name table and stores the value through one of three
 * shared delegate adapters: string, boxed float or boxed boolean. It builds the object after the
 * closing brace. toJson emits the keys in table order. No rule links the fields, so percent and
 * amount may both be set or both be null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiDiscountTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDiscountType>() {
    /**
     * Index order here must match the when branches: 3, 4 and 6 are the float fields, and 5 is the
     * boolean.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "applicationType", "percent", "amount", "requiresLineItemSelection", "numLineItemsRequired", "state")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One boxed Float adapter serves percent, amount and numLineItemsRequired, so a JSON number
     * such as 2 is read as 2.0f.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "percent")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresLineItemSelection")

    override fun toString(): String = "GeneratedJsonAdapter(ApiDiscountType)"

    override fun fromJson(reader: JsonReader): ApiDiscountType {
        var id: String? = null
        var displayName: String? = null
        var applicationType: String? = null
        var percent: Float? = null
        var amount: Float? = null
        var requiresLineItemSelection: Boolean? = null
        var numLineItemsRequired: Float? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> applicationType = nullableStringAdapter.fromJson(reader)
                3 -> percent = nullableFloatAdapter.fromJson(reader)
                4 -> amount = nullableFloatAdapter.fromJson(reader)
                // A JSON null leaves this field null, so it has three states: true, false or
                // absent.
                5 -> requiresLineItemSelection = nullableBooleanAdapter.fromJson(reader)
                6 -> numLineItemsRequired = nullableFloatAdapter.fromJson(reader)
                7 -> state = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is skipped along with its value, which keeps the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the ApiDiscountType constructor
        // exactly.
        return ApiDiscountType(id, displayName, applicationType, percent, amount, requiresLineItemSelection, numLineItemsRequired, state)
    }

    override fun toJson(writer: JsonWriter, value: ApiDiscountType?) {
        // Null values must be wrapped with nullSafe before they reach this adapter.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("percent")
        nullableFloatAdapter.toJson(writer, value.percent)
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value.amount)
        writer.name("requiresLineItemSelection")
        nullableBooleanAdapter.toJson(writer, value.requiresLineItemSelection)
        writer.name("numLineItemsRequired")
        nullableFloatAdapter.toJson(writer, value.numLineItemsRequired)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
