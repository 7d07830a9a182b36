/*
 * Reads and writes MinMax objects with min and max keys for any element type T. One element
 * adapter, resolved from the first type argument Moshi passes in, serves both keys.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

@Suppress("unused")
class MinMaxJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<MinMax<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")
    /**
     * types must hold at least one entry, otherwise construction fails on this index.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "min")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("MinMax")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MinMax<T> {
        reader.beginObject()
        var min: T? = null
        var max: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys keep the last value read.
                0 -> min = nullableTNullableAnyAdapter.fromJson(reader)
                1 -> max = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither key is required, and an absent key leaves its bound null.
        return MinMax(min = min, max = max)
    }

    override fun toJson(writer: JsonWriter, value: MinMax<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, with null values passed to the element adapter unchanged.
        writer.name("min")
        nullableTNullableAnyAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableTNullableAnyAdapter.toJson(writer, value.max)
        writer.endObject()
    }
}
