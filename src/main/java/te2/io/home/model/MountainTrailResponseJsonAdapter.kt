/*
 * Reads and writes MountainTrailResponse as a JSON object with a single trails array, decoded by a
 * list adapter that Moshi builds for List<TrailInformation>. fromJson skips any other key and
 * rejects an explicit null. It records in a bitmask whether trails was seen, then builds the
 * object through the synthetic defaults constructor, which is looked up by reflection once and
 * cached.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MountainTrailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MountainTrailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trails")

    private val listOfTrailInformationAdapter: JsonAdapter<List<TrailInformation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrailInformation::class.java),
        emptySet(), "trails")

    @Volatile
    private var constructorRef: Constructor<MountainTrailResponse>? = null

    /**
     * A capacity of 43 fits exactly: 21 chars for GeneratedJsonAdapter(, 21 for
     * MountainTrailResponse and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("MountainTrailResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): MountainTrailResponse {
        var trails: List<TrailInformation>? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // trails
                    trails = listOfTrailInformationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("trails", "trails", reader)
                    // Clears bit 0, taking mask0 from -1 to -2, so the constructor keeps the
                    // parsed list. Without a trails key the mask stays -1 and the declared
                    // emptyList() default applies, even though trails is passed as null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MountainTrailResponse> = constructorRef ?:
                MountainTrailResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        // The arguments are the list, the mask, then null for the DEFAULT_CONSTRUCTOR_MARKER slot,
        // matching the parameter types given to getDeclaredConstructor.
        return localConstructor.newInstance(
            trails,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: MountainTrailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trails")
        listOfTrailInformationAdapter.toJson(writer, value.trails)
        writer.endObject()
    }
}
