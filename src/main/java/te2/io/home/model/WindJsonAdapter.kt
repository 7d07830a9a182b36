/*
 * Converts Wind to and from a JSON object whose keys "mph", "kph" and "direction" are all
 * required. fromJson rejects an explicit JSON null as each value is read. Once the object is
 * closed, it rejects any of the three keys that never appeared, so a Wind is built only when all
 * three have values. Unknown keys are skipped. toJson writes the three keys in a fixed order.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for wind
 */
class WindJsonAdapter(moshi: Moshi) : JsonAdapter<Wind>() {

    private val options = JsonReader.Options.of(
        "mph",
        "kph",
        "direction"
    )

    /**
     * javaPrimitiveType asks for the primitive float adapter, which both speed fields share.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "mph")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "direction")

    override fun toString(): String = "GeneratedJsonAdapter(Wind)"

    override fun fromJson(reader: JsonReader): Wind {
        // The locals are nullable so a key that was never seen can be told apart from one that was
        // read; the checks after endObject make them non-null.
        var mph: Float? = null
        var kph: Float? = null
        var direction: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull covers a key that is present with a null value, such as {"mph":
                // null}; an omitted key is caught after the loop instead.
                0 -> mph = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mph", "mph", reader)
                1 -> kph = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kph", "kph", reader)
                2 -> direction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("direction", "direction", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, along with any nested value they hold.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"kph": 10, "direction": "N"} gets through the loop but fails here because
        // mph was never set.
        mph = mph ?: throw Util.missingProperty("mph", "mph", reader)
        kph = kph ?: throw Util.missingProperty("kph", "kph", reader)
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader)
        return Wind(
            mph,
            kph,
            direction
        )
    }

    override fun toJson(writer: JsonWriter, value: Wind?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mph")
        // Both speeds go through the same float adapter, and each is non-null because Wind
        // declares it non-nullable.
        floatAdapter.toJson(writer, value.mph)
        writer.name("kph")
        floatAdapter.toJson(writer, value.kph)
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.endObject()
    }
}
