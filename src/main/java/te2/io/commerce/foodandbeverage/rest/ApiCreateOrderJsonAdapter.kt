/*
 * Reads and writes ApiCreateOrder as JSON through Moshi, handing each field to an adapter for its
 * type. fromJson collects fields into local variables in any order and skips unknown names. Only
 * after the object closes does it check that placeId, source and zone were seen. toJson writes all
 * six names in a fixed order, whether or not their values are null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCreateOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCreateOrder>() {
    /**
     * selectName returns the index of the matched name in this list, so the branch numbers in
     * fromJson must follow this order; -1 means the name is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeId", "products",
        "source", "specialInstructions", "zone", "discounts")

    /**
     * Shared by the three required string fields placeId, source and zone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "placeId")

    private val nullableListOfApiProductAdapter: JsonAdapter<List<ApiProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiProduct::class.java), emptySet(),
        "products")

    /**
     * Nullable variant used for specialInstructions, where a JSON null is an accepted value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "specialInstructions")

    private val nullableListOfApiDiscountAdapter: JsonAdapter<List<ApiDiscount>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiDiscount::class.java), emptySet(),
        "discounts")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiCreateOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiCreateOrder {
        var placeId: String? = null
        var products: List<ApiProduct>? = null
        var source: String? = null
        var specialInstructions: String? = null
        var zone: String? = null
        var discounts: List<ApiDiscount>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails at once. If a key repeats, the later
                // value overwrites the earlier one.
                0 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId",
                    "placeId", reader)
                // A missing or null products entry both leave the field null, and the same holds
                // for discounts and specialInstructions.
                1 -> products = nullableListOfApiProductAdapter.fromJson(reader)
                2 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                    "source", reader)
                3 -> specialInstructions = nullableStringAdapter.fromJson(reader)
                4 -> zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone", "zone",
                    reader)
                5 -> discounts = nullableListOfApiDiscountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared fails only at this point. For example, a body
        // holding just placeId and zone fails on source.
        return ApiCreateOrder(
            placeId = placeId ?: throw Util.missingProperty("placeId", "placeId", reader),
            products = products,
            source = source ?: throw Util.missingProperty("source", "source", reader),
            specialInstructions = specialInstructions,
            zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
            discounts = discounts
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiCreateOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeId")
        stringAdapter.toJson(writer, value.placeId)
        writer.name("products")
        nullableListOfApiProductAdapter.toJson(writer, value.products)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("specialInstructions")
        // Whether a null value is written out as null or dropped together with its name depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.name("zone")
        stringAdapter.toJson(writer, value.zone)
        writer.name("discounts")
        nullableListOfApiDiscountAdapter.toJson(writer, value.discounts)
        writer.endObject()
    }
}
