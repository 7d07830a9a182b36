/*
 * Reads and writes ApiOrderDiscountLineItemOptions as a JSON object. The Moshi instance passed in
 * supplies one string adapter for both text fields and an adapter for the nested menu option, each
 * created once at construction. fromJson collects values into locals while scanning keys and
 * builds the object only after endObject, so it can check that menuOption was seen. toJson writes
 * all three keys in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiOrderDiscountLineItemOptionsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiOrderDiscountLineItemOptions>() {

    /**
     * selectName returns the position in this list (lineItemId 0, displayName 1, menuOption 2),
     * and fromJson's when branches depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lineItemId",
        "displayName",
        "menuOption")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java, emptySet(), "lineItemId")

    private val apiOrderDiscountMenuOptionAdapter:
            JsonAdapter<ApiOrderDiscountMenuOption> = moshi
        .adapter(ApiOrderDiscountMenuOption::class.java, emptySet(), "menuOption")

    /**
     * 53 is the exact length of the text: 21 characters for the prefix, 31 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ApiOrderDiscountLineItemOptions")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ApiOrderDiscountLineItemOptions? {
        var lineItemId: String? = null
        var displayName: String? = null
        var menuOption: ApiOrderDiscountMenuOption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lineItemId = nullableStringAdapter.fromJson(reader)
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for menuOption throws here at once, while a key that never
                // appears is only caught when the object is built.
                2 -> menuOption = apiOrderDiscountMenuOptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("menuOption", "menuOption", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a whole nested object or array, so unknown keys of any shape
                    // are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. Missing text fields stay null, but a missing
        // menuOption throws, so {} is rejected.
        return ApiOrderDiscountLineItemOptions(
                lineItemId = lineItemId,
                displayName = displayName,
                menuOption = menuOption
                        ?: throw Util.missingProperty("menuOption", "menuOption", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiOrderDiscountLineItemOptions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineItemId")
        nullableStringAdapter.toJson(writer, value.lineItemId)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("menuOption")
        apiOrderDiscountMenuOptionAdapter.toJson(writer, value.menuOption)
        writer.endObject()
    }
}
