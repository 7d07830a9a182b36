/*
 * Reads and writes ApiOrderDiscount as a JSON object. The constructor takes three adapters from
 * Moshi: a nullable String adapter shared by the four text fields, a boxed Double adapter for
 * percent, and a list adapter that delegates each element to Moshi's
 * ApiOrderDiscountLineItemOptions adapter. fromJson fills local variables key by key in whatever
 * order the JSON gives and then builds the object. toJson emits the six keys in declaration order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiOrderDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrderDiscount>() {
    /**
     * The index of each name is what selectName returns in fromJson: "percent" is 3 and
     * "lineItemOptions" is 5. The when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "displayName",
            "percent", "applicationType", "lineItemOptions")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")
    /**
     * javaObjectType asks for the boxed java.lang.Double adapter, not the primitive double one, so
     * a JSON null for percent can be read and written as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "percent")
    /**
     * Types.newParameterizedType builds the List<ApiOrderDiscountLineItemOptions> type, because a
     * plain class literal would lose the element type Moshi needs to pick the element adapter.
     */
    private val nullableListOfApiOrderDiscountLineItemOptionsAdapter:
            JsonAdapter<List<ApiOrderDiscountLineItemOptions>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ApiOrderDiscountLineItemOptions::class.java), emptySet(), "lineItemOptions")

    /**
     * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "ApiOrderDiscount"
     * and 1 for ")".
     */
    override fun toString(): String = StringBuilder(38).apply {
            append("GeneratedJsonAdapter(").append("ApiOrderDiscount").append(')')
        }.toString()

    /**
     * Starting every local at null means any omitted key leaves its property null; if a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ApiOrderDiscount {
        var id: String? = null
        var type: String? = null
        var displayName: String? = null
        var percent: Double? = null
        var applicationType: String? = null
        var lineItemOptions: List<ApiOrderDiscountLineItemOptions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        id = nullableStringAdapter.fromJson(reader)
                1 ->
                        type = nullableStringAdapter.fromJson(reader)
                2 ->
                        displayName = nullableStringAdapter.fromJson(reader)
                3 ->
                        percent = nullableDoubleAdapter.fromJson(reader)
                4 ->
                        applicationType = nullableStringAdapter.fromJson(reader)
                5 ->
                        lineItemOptions =
                                nullableListOfApiOrderDiscountLineItemOptionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiOrderDiscount(
                        id = id,
                        type = type,
                        displayName = displayName,
                        percent = percent,
                        applicationType = applicationType,
                        lineItemOptions = lineItemOptions
        )
    }

    /**
     * Rejects a null discount outright; callers writing nullable discounts must use nullSafe() on
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value: ApiOrderDiscount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Each property is written even when null, with the null handed to its adapter after the
        // name is written.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("percent")
        nullableDoubleAdapter.toJson(writer, value.percent)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("lineItemOptions")
        nullableListOfApiOrderDiscountLineItemOptionsAdapter.toJson(writer, value.lineItemOptions)
        writer.endObject()
    }
}
