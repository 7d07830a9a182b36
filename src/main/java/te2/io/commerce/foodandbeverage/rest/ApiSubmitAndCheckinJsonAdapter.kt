/*
 * Converts ApiSubmitAndCheckin to and from JSON with Moshi. Reading walks the object once, matches
 * each key against a fixed option list by index, and hands the value to either a shared nullable
 * String adapter or the nested order-details adapter. Keys it does not recognise are skipped.
 * Writing emits the seven keys in a fixed order using the same two delegate adapters, which are
 * fetched from the Moshi instance once, at construction.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiSubmitAndCheckinJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSubmitAndCheckin>() {
    /**
     * The order of these names matters, because selectName returns a name's position in this list
     * and the when branches in fromJson depend on it; for example "paymentToken" yields 3 and is
     * stored as the payment token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "cardId", "checkinLink", "customerEmail", "paymentToken", "customerName",
            "customerSpecificOrderDetails", "zone")
    /**
     * This single adapter serves all six String properties in both directions, so it is not
     * rebuilt per field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "cardId")
    private val nullableApiCustomerSpecificOrderDetailsAdapter:
            JsonAdapter<ApiCustomerSpecificOrderDetails?> = moshi.adapter(
            ApiCustomerSpecificOrderDetails::class.java, emptySet(),
            "customerSpecificOrderDetails")

    override fun toString(): String {
        return StringBuilder(41).apply {
            append("GeneratedJsonAdapter(")
            append("ApiSubmitAndCheckin")
            append(')')
        }.toString()
    }

    /**
     * A key missing from the input leaves its local at null, so any property can come out null. A
     * key that appears twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): ApiSubmitAndCheckin {
        var cardId: String? = null
        var checkinLink: String? = null
        var customerEmail: String? = null
        var paymentToken: String? = null
        var customerName: String? = null
        var customerSpecificOrderDetails: ApiCustomerSpecificOrderDetails? = null
        var zone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which sends it to the skip branch
            // below.
            when (reader.selectName(options)) {
                0 -> cardId = nullableStringAdapter.fromJson(reader)
                1 -> checkinLink = nullableStringAdapter.fromJson(reader)
                2 -> customerEmail = nullableStringAdapter.fromJson(reader)
                3 -> paymentToken = nullableStringAdapter.fromJson(reader)
                4 -> customerName = nullableStringAdapter.fromJson(reader)
                5 -> customerSpecificOrderDetails =
                        nullableApiCustomerSpecificOrderDetailsAdapter.fromJson(reader)
                6 -> zone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of the unknown key must be consumed as well, or the next hasNext
                    // or selectName call would read it as if it were a name.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, leaving the reader just after this object so an
        // enclosing adapter can continue from there.
        reader.endObject()
        return ApiSubmitAndCheckin(
                cardId = cardId,
                checkinLink = checkinLink,
                customerEmail = customerEmail,
                paymentToken = paymentToken,
                customerName = customerName,
                customerSpecificOrderDetails = customerSpecificOrderDetails,
                zone = zone
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSubmitAndCheckin?) {
        // A null object is rejected outright. Null properties inside a non-null object are still
        // accepted and passed to the delegates.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value.cardId)
        writer.name("checkinLink")
        nullableStringAdapter.toJson(writer, value.checkinLink)
        writer.name("customerEmail")
        nullableStringAdapter.toJson(writer, value.customerEmail)
        writer.name("paymentToken")
        nullableStringAdapter.toJson(writer, value.paymentToken)
        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value.customerName)
        writer.name("customerSpecificOrderDetails")
        // The nested object is written by its own adapter, which produces a complete JSON object
        // under this key.
        nullableApiCustomerSpecificOrderDetailsAdapter.toJson(
                writer,
                value.customerSpecificOrderDetails
        )
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        // Whether keys holding null values actually appear in the output depends on the writer's
        // serializeNulls setting.
        writer.endObject()
    }
}
