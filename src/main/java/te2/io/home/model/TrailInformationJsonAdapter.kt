/*
 * Converts TrailInformation to and from a JSON object with eleven named keys, any of which may be
 * null or absent in the input. fromJson matches each key against the options table by index, hands
 * the value to one of three shared delegate adapters, and builds the object from whatever was
 * read. toJson writes the same keys in the same order. The options list and the numbered branches
 * in fromJson must stay in step, or values land in the wrong fields.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for trail information
 */
class TrailInformationJsonAdapter(moshi: Moshi) : JsonAdapter<TrailInformation>() {

    /**
     * The position of each key here is the number selectName returns, so "name" is 0 and
     * "mountainArea" is 10.
     */
    private val options = JsonReader.Options.of(
        "name",
        "status",
        "statusLabel",
        "difficulty",
        "trailIcon",
        "snowMaking",
        "grooming",
        "nightSkiing",
        "moguls",
        "glades",
        "mountainArea"
    )

    /**
     * One String adapter is shared by all five text fields, and its result type is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java, emptySet(), "status")
    /**
     * javaObjectType requests the boxed Boolean so the adapter's type admits null; the five flag
     * fields share it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "snowMaking")

    override fun toString(): String = "GeneratedJsonAdapter(TrailInformation)"

    override fun fromJson(reader: JsonReader): TrailInformation {
        // Every local starts null, so a key missing from the input yields a null property rather
        // than an error.
        var name: String? = null
        var status: Status? = null
        var statusLabel: String? = null
        var difficulty: String? = null
        var trailIcon: String? = null
        var snowMaking: Boolean? = null
        var grooming: Boolean? = null
        var nightSkiing: Boolean? = null
        var moguls: Boolean? = null
        var glades: Boolean? = null
        var mountainArea: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch simply reassigns its local, so a key repeated in the input keeps its
            // last value; for example, "moguls": true then "moguls": false ends as false.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStatusAdapter.fromJson(reader)
                2 -> statusLabel = nullableStringAdapter.fromJson(reader)
                3 -> difficulty = nullableStringAdapter.fromJson(reader)
                4 -> trailIcon = nullableStringAdapter.fromJson(reader)
                5 -> snowMaking = nullableBooleanAdapter.fromJson(reader)
                6 -> grooming = nullableBooleanAdapter.fromJson(reader)
                7 -> nightSkiing = nullableBooleanAdapter.fromJson(reader)
                8 -> moguls = nullableBooleanAdapter.fromJson(reader)
                9 -> glades = nullableBooleanAdapter.fromJson(reader)
                10 -> mountainArea = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After selectName returns -1 the name is still pending, so it is skipped
                    // first, then its value, which may be a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace; the loop above stops once hasNext reports no more
        // names.
        reader.endObject()
        // Arguments are positional and must follow the order of TrailInformation's constructor
        // parameters.
        return TrailInformation(
            name,
            status,
            statusLabel,
            difficulty,
            trailIcon,
            snowMaking,
            grooming,
            nightSkiing,
            moguls,
            glades,
            mountainArea
        )
    }

    override fun toJson(writer: JsonWriter, value: TrailInformation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The same eleven keys are written every time in a fixed order; a null field goes through
        // its delegate adapter, and the writer's null handling decides whether that key appears.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)
        writer.name("statusLabel")
        nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("difficulty")
        nullableStringAdapter.toJson(writer, value.difficulty)
        writer.name("trailIcon")
        nullableStringAdapter.toJson(writer, value.trailIcon)
        writer.name("snowMaking")
        nullableBooleanAdapter.toJson(writer, value.snowMaking)
        writer.name("grooming")
        nullableBooleanAdapter.toJson(writer, value.grooming)
        writer.name("nightSkiing")
        nullableBooleanAdapter.toJson(writer, value.nightSkiing)
        writer.name("moguls")
        nullableBooleanAdapter.toJson(writer, value.moguls)
        writer.name("glades")
        nullableBooleanAdapter.toJson(writer, value.glades)
        writer.name("mountainArea")
        nullableStringAdapter.toJson(writer, value.mountainArea)
        writer.endObject()
    }
}
