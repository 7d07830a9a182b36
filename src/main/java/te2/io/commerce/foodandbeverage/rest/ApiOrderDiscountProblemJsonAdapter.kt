/*
 * Moshi JSON adapter for ApiOrderDiscountProblem. The constructor takes a string adapter and a
 * list adapter for ApiOrderDiscountError from the given Moshi instance. fromJson fills locals in a
 * loop over the keys and builds the object after the closing brace. toJson emits discountCode and
 * errors in that order, using the wire names.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiOrderDiscountProblemJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiOrderDiscountProblem>() {

    /**
     * The indices follow this order, so discountCode is 0 and errors is 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountCode", "errors")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class
        .java, emptySet(), "discountCode")

    /**
     * Types.newParameterizedType builds List<ApiOrderDiscountError> at runtime, because
     * List::class.java alone loses the element type. Each element is then read through the adapter
     * Moshi finds for ApiOrderDiscountError.
     */
    private val nullableListOfApiOrderDiscountErrorAdapter:
            JsonAdapter<List<ApiOrderDiscountError>?> = moshi.adapter<List<ApiOrderDiscountError>>(
            Types.newParameterizedType(List::class.java, ApiOrderDiscountError::class.java),
            emptySet(), "discountErrors")

    /**
     * 45 = 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ApiOrderDiscountProblem")
            .append(')')
    }

    /**
     * Neither key is required, so {} yields a problem with both fields null.
     */
    override fun fromJson(reader: JsonReader): ApiOrderDiscountProblem {
        var discountCode: String? = null
        var discountErrors: List<ApiOrderDiscountError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discountCode = nullableStringAdapter.fromJson(reader)
                // The wire key errors fills discountErrors; a missing key leaves it null.
                1 -> discountErrors =
                        nullableListOfApiOrderDiscountErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiOrderDiscountProblem(
                discountCode = discountCode,
                discountErrors = discountErrors
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiOrderDiscountProblem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountCode")
        nullableStringAdapter.toJson(writer, value.discountCode)
        // The wire name errors is written here, not the property name, so the output reads back
        // through fromJson.
        writer.name("errors")
        nullableListOfApiOrderDiscountErrorAdapter.toJson(writer, value.discountErrors)
        writer.endObject()
    }
}
