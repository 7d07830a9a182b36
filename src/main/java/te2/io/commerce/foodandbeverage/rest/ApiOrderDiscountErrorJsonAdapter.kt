/*
 * Reads and writes ApiOrderDiscountError as a JSON object with four string keys. A single nullable
 * String adapter from Moshi handles all of them. Unknown keys are skipped, and missing ones leave
 * their property null. Writing names every key in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiOrderDiscountErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiOrderDiscountError>() {
    /**
     * Positions 0 to 3 here are the indices the when branches in fromJson rely on, so this order
     * and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "displayName",
            "numLineItemsRequired", "errorCode")
    /**
     * The "type" label only names the lookup for error reporting; the same adapter also reads
     * displayName, numLineItemsRequired and errorCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Capacity 43 equals 21 prefix characters plus 21 for "ApiOrderDiscountError" plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(43).apply {
            append("GeneratedJsonAdapter(").append("ApiOrderDiscountError").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): ApiOrderDiscountError {
        var type: String? = null
        var displayName: String? = null
        var numLineItemsRequired: String? = null
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        type = nullableStringAdapter.fromJson(reader)
                1 ->
                        displayName = nullableStringAdapter.fromJson(reader)
                2 ->
                        numLineItemsRequired = nullableStringAdapter.fromJson(reader)
                3 ->
                        errorCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiOrderDiscountError(
                        type = type,
                        displayName = displayName,
                        numLineItemsRequired = numLineItemsRequired,
                        errorCode = errorCode
        )
    }

    /**
     * Throws on a null error object; nullable values need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiOrderDiscountError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("numLineItemsRequired")
        nullableStringAdapter.toJson(writer, value.numLineItemsRequired)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }
}
