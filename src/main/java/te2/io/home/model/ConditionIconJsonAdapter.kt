/*
 * Reads and writes ConditionIcon as a JSON object with description and icon keys. fromJson fills
 * two locals from the matching keys through one shared nullable String adapter, skips any other
 * key, then builds the object. toJson writes both names in a fixed order and hands each value to
 * the same adapter.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConditionIconJsonAdapter( moshi: Moshi): JsonAdapter<ConditionIcon>() {
    /**
     * The position in this list is the number selectName returns: description is 0 and icon is 1.
     */
    private val options = JsonReader.Options.of("description","icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,emptySet(), "description")

    override fun toString(): String {
            return "GeneratedJsonAdapter(ConditionIcon)"
    }

    override fun fromJson(reader: JsonReader): ConditionIcon? {
        var description: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { description = nullableStringAdapter.fromJson(reader) }
                1 -> { icon = nullableStringAdapter.fromJson(reader) }
                -1 -> {reader.skipName(); reader.skipValue()}
            }
        }
        reader.endObject()
        return ConditionIcon(description, icon)
    }

    override fun toJson(writer: JsonWriter, value: ConditionIcon?) {
        // A null top-level value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer?.beginObject()
        writer?.name("description")
        nullableStringAdapter.toJson(writer, value?.description)
        writer?.name("icon")
        nullableStringAdapter.toJson(writer, value?.icon)
        writer?.endObject()
    }
}
