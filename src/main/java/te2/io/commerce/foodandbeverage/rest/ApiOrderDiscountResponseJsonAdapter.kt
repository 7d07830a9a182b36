/*
 * Serializes ApiOrderDiscountResponse as a JSON object holding two arrays. Both list adapters are
 * taken from the given Moshi instance at construction. The problems adapter reads each element
 * through whatever adapter Moshi finds for ApiOrderDiscountProblem. fromJson gathers the two
 * arrays by key and builds the response after endObject; toJson writes discounts and then
 * problems.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiOrderDiscountResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiOrderDiscountResponse>() {

    /**
     * discounts is index 0 and problems is index 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discounts", "problems")

    /**
     * The parameterized type keeps ApiOrderDiscount as the element type, which List::class.java
     * alone would lose.
     */
    private val nullableListOfApiOrderDiscountAdapter: JsonAdapter<List<ApiOrderDiscount>?> =
            moshi.adapter<List<ApiOrderDiscount>>(Types.newParameterizedType(List::class.java,
        ApiOrderDiscount::class.java), emptySet(), "discounts")

    /**
     * Built the same way as the discounts adapter, with ApiOrderDiscountProblem as the element
     * type.
     */
    private val nullableListOfApiOrderDiscountProblemAdapter:
            JsonAdapter<List<ApiOrderDiscountProblem>?> = moshi
        .adapter<List<ApiOrderDiscountProblem>>(Types.newParameterizedType(List::class.java,
        ApiOrderDiscountProblem::class.java), emptySet(), "problems")

    /**
     * 46 = 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ApiOrderDiscountResponse").append(')')
    }

    /**
     * No key is required: {} gives a response with both lists null, so a caller sees null rather
     * than an empty list when a key is missing.
     */
    override fun fromJson(reader: JsonReader): ApiOrderDiscountResponse {
        var discounts: List<ApiOrderDiscount>? = null
        var problems: List<ApiOrderDiscountProblem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discounts = nullableListOfApiOrderDiscountAdapter.fromJson(reader)
                // Unknown keys beside discounts and problems fall through to -1 and are skipped,
                // and a repeated key keeps its last value.
                1 -> problems = nullableListOfApiOrderDiscountProblemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiOrderDiscountResponse(
                discounts = discounts,
                problems = problems
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiOrderDiscountResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discounts")
        nullableListOfApiOrderDiscountAdapter.toJson(writer, value.discounts)
        writer.name("problems")
        nullableListOfApiOrderDiscountProblemAdapter.toJson(writer, value.problems)
        writer.endObject()
    }
}
