/*
 * Converts Availability to and from a JSON object with open and close keys. Reading walks the
 * object key by key, hands each known value to a nullable String adapter obtained from Moshi, and
 * skips unknown keys. Writing names both fields in turn and passes each value, null included, to
 * that same adapter.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityJsonAdapter(moshi: Moshi): JsonAdapter<Availability>() {

    /**
     * The position in this list is the index selectName returns, so 0 means open and 1 means close
     * in fromJson.
     */
    private val options = JsonReader.Options.of("open", "close")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,emptySet(), "open")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Availability)"
    }

    override fun fromJson( reader: JsonReader): Availability? {
        var open: String? = null
        var close: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a missing key leaves that field
            // null.
            when (reader.selectName(options)) {
                0 -> { open = nullableStringAdapter.fromJson(reader) }
                1 -> { close = nullableStringAdapter.fromJson(reader) }
                -1 -> {reader.skipName(); reader.skipValue()}
            }
        }
        reader.endObject()
        return Availability(open, close)
    }

    override fun toJson(writer: JsonWriter, value: Availability?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer?.beginObject()
        writer?.name("open")
        nullableStringAdapter.toJson(writer, value?.open)
        writer?.name("close")
        nullableStringAdapter.toJson(writer, value?.close)
        writer?.endObject()
    }
}
