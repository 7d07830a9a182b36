/*
 * Converts ValueVenueDetail to and from a JSON object whose only key, "names", holds a list of
 * strings. fromJson reads the list, records in a bit mask whether the key appeared and builds the
 * object through the constructor that takes the list, an int mask and a marker, so the class's own
 * default for names applies when the key is missing. That constructor is looked up by reflection
 * once and cached.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValueVenueDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValueVenueDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("names")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "names")

    @Volatile
    private var constructorRef: Constructor<ValueVenueDetail>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ValueVenueDetail").append(')')
        }

    override fun fromJson(reader: JsonReader): ValueVenueDetail {
        var names: List<String>? = null
        // Bit 0 stays set while "names" is absent, so the constructor applies its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  names = nullableListOfStringAdapter.fromJson(reader)
                  // Clearing bit 0 turns -1 into -2 and marks names as supplied; this happens even
                  // for a JSON null, so null is then passed instead of the default.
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
        val localConstructor: Constructor<ValueVenueDetail> = this.constructorRef
            ?: ValueVenueDetail::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                names,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ValueVenueDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("names")
        nullableListOfStringAdapter.toJson(writer, value.names)
        writer.endObject()
    }
}
