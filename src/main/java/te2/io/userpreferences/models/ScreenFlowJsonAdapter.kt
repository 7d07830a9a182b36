/*
 * Reads and writes ScreenFlow JSON with Moshi by matching field names against a fixed options
 * table and handing each value to an adapter for its type. fromJson gathers fields in any order
 * into locals and skips names it does not know. It builds the object only after the JSON object
 * closes, and fails when flowKey is null or absent. toJson writes all four fields in a fixed
 * order, writes null fields as JSON null, and rejects a null ScreenFlow.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScreenFlowJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenFlow?>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flowKey",
            "customerId", "venueId", "screens")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "flowKey")

    /**
     * This single nullable adapter serves both customerId and venueId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerId")

    private val nullableListOfScreenAdapter: JsonAdapter<List<Screen>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Screen::class.java),
            emptySet(), "screens")

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ScreenFlow").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ScreenFlow {
        var flowKey: String? = null
        var customerId: String? = null
        var venueId: String? = null
        var screens: List<Screen>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for flowKey fails at this point, while a missing key fails
                // only after endObject.
                0 -> flowKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flowKey", "flowKey", reader)
                1 -> customerId = nullableStringAdapter.fromJson(reader)
                2 -> venueId = nullableStringAdapter.fromJson(reader)
                3 -> screens = nullableListOfScreenAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (flowKey == null) {
            throw Util.missingProperty("flowKey", "flowKey", reader)
        } else {
            ScreenFlow(flowKey, customerId, venueId, screens)
        }
    }

    /**
     * A null ScreenFlow throws here, so nullable values have to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ScreenFlow?) { when (value) {
        null -> throw NullPointerException("value was null! Wrap in .nullSafe() to " +
                "write nullable values.")
        else -> {
            writer.beginObject()
            writer.name("flowKey")
            stringAdapter.toJson(writer, value.flowKey)
            writer.name("customerId")
            nullableStringAdapter.toJson(writer, value.customerId)
            writer.name("venueId")
            nullableStringAdapter.toJson(writer, value.venueId)
            writer.name("screens")
            nullableListOfScreenAdapter.toJson(writer, value.screens)
            writer.endObject()
        }
    } }
}
