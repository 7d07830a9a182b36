/*
 * Reads and writes Length as {"in": …, "cm": …}, using one Float adapter for both values. Both
 * properties are required. An explicit JSON null fails at once through unexpectedNull, and a key
 * that never appears fails after the object closes through missingProperty. For example, {"in": 6,
 * "cm": 15.24} gives Length(6.0, 15.24), while {"in": 6} throws for centimeters.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LengthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Length>() {
    private val options: JsonReader.Options = JsonReader.Options.of("in", "cm")

    /**
     * Float has a primitive type, so the !! cannot fail here.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType!!,
        emptySet(), "inches")

    /**
     * The capacity of 28 matches "GeneratedJsonAdapter(Length)": 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Length").append(')')
    }

    override fun fromJson(reader: JsonReader): Length {
        // These locals are nullable only to record whether each key was seen. The constructor
        // below needs non-null values.
        var inches: Float? = null
        var centimeters: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and its JSON key.
                0 -> inches = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inches", "in",
                        reader)
                1 -> centimeters = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("centimeters", "cm", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Missing keys are checked only here, after the whole object has been read, so their order
        // in the input does not matter.
        return Length(
            inches = inches ?: throw Util.missingProperty("inches", "in", reader),
            centimeters = centimeters ?: throw Util.missingProperty("centimeters", "cm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Length?) {
        // A null Length is rejected; nullSafe() must wrap this adapter to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("in")
        floatAdapter.toJson(writer, value.inches)
        writer.name("cm")
        floatAdapter.toJson(writer, value.centimeters)
        writer.endObject()
    }
}
