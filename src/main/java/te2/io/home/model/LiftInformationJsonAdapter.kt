/*
 * Converts LiftInformation objects to and from JSON objects with Moshi. The field adapters are
 * fetched from the Moshi instance once, at construction, and reused by both fromJson and toJson.
 * fromJson matches each key to a position in a fixed name list, collects the values into locals
 * and builds the object only after the closing brace. The JSON key wearLynxGuid maps to the
 * liftGUID property in both directions, and name is the only required field.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiftInformationJsonAdapter(moshi: Moshi) : JsonAdapter<LiftInformation>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson must
     * follow this order. Inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "status",
        "statusLabel",
        "hours",
        "type",
        "mountainArea",
        "wearLynxGuid"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java, emptySet(), "status")

    /**
     * Shared by statusLabel, type, mountainArea and wearLynxGuid, since all four are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statusLabel")

    /**
     * Built from a parameterized Map<String, Availability> type so Moshi resolves an adapter for
     * the Availability values rather than for a raw Map.
     */
    private val nullableMapOfNullableStringNullableAvailabilityAdapter: JsonAdapter<Map<String, Availability>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Availability::class.java), emptySet(), "hours")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("LiftInformation").append(')') }

    override fun fromJson(reader: JsonReader): LiftInformation {
        var name: String? = null
        var status: Status? = null
        var statusLabel: String? = null
        var hours: Map<String, Availability>? = null
        var type: String? = null
        var mountainArea: String? = null
        var wearLynxGuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the last value read wins, because each branch overwrites its
            // local.
            when (reader.selectName(options)) {
                // An explicit JSON null for name fails at once, while a missing name key fails
                // only after the whole object has been read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> status = nullableStatusAdapter.fromJson(reader)
                2 -> statusLabel = nullableStringAdapter.fromJson(reader)
                3 -> hours = nullableMapOfNullableStringNullableAvailabilityAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> mountainArea = nullableStringAdapter.fromJson(reader)
                6 -> wearLynxGuid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiftInformation(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status,
            statusLabel = statusLabel,
            hours = hours,
            type = type,
            mountainArea = mountainArea,
            liftGUID = wearLynxGuid
        )
    }

    override fun toJson(writer: JsonWriter, value: LiftInformation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, so the writer's own null handling
        // decides whether null entries appear in the output.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)
        writer.name("statusLabel")
        nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("hours")
        nullableMapOfNullableStringNullableAvailabilityAdapter.toJson(writer, value.hours)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("mountainArea")
        nullableStringAdapter.toJson(writer, value.mountainArea)
        // Uses the same key that fromJson reads, so liftGUID survives a round trip.
        writer.name("wearLynxGuid")
        nullableStringAdapter.toJson(writer, value.liftGUID)
        writer.endObject()
    }
}
