/*
 * Converts ApiCheckinOrder to and from JSON with Moshi, passing the zone value through Moshi's
 * String adapter. Reading walks the object's names and records in a bit mask whether zone
 * appeared. It then builds the object through Kotlin's defaults constructor, so a missing zone
 * falls back to the class default. Writing emits zone on every call.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiCheckinOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCheckinOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "zone")

    @Volatile
    private var constructorRef: Constructor<ApiCheckinOrder>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiCheckinOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiCheckinOrder {
        var zone: String? = null
        // A set bit means the matching constructor parameter takes its default; -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for zone fails here rather than falling back to the
                    // default.
                    zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone",
                        "zone", reader)
                    // Clearing bit 0 marks zone as supplied: -1 and 0xFFFFFFFE gives -2. If zone
                    // never appears, the mask stays -1 and the default is used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs only while no constructor is cached. Volatile makes the
        // stored reference visible to other threads.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
        ApiCheckinOrder::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        return localConstructor.newInstance(
            zone,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: ApiCheckinOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone")
        stringAdapter.toJson(writer, value.zone)
        writer.endObject()
    }
}
