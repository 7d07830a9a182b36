/*
 * Converts PushLink objects to and from JSON objects with targetId and type keys. fromJson clears
 * one mask bit for each key it reads and skips unknown keys. It then calls the reflected
 * default-arguments constructor, cached in a volatile field, so absent keys keep the class
 * defaults. toJson writes both keys in a fixed order through one shared nullable string adapter.
 */
package com.renvodex.te2.core.api.messages.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushLink>() {
    /**
     * Index 0 is targetId and index 1 is type; the when branches and mask bits depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetId", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "targetId")

    @Volatile
    private var constructorRef: Constructor<PushLink>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PushLink").append(')')
    }

    override fun fromJson(reader: JsonReader): PushLink {
        var targetId: String? = null
        var type: String? = null
        // Bits still set mark properties absent from the JSON, so their defaults apply.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    targetId = this.nullableStringAdapter.fromJson(reader)
                    // For example, JSON holding only targetId gives mask = -1 and ~0x01 = -2, so
                    // bit 1 stays set and type gets its default.
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") var constructorRefLocal = this.constructorRef
        if (constructorRefLocal == null) {
            // Looks up the constructor taking two Strings, the Int mask and the marker; a mismatch
            // with PushLink makes this throw NoSuchMethodException.
            constructorRefLocal = PushLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        }
        // The marker argument is passed as null, and the mask tells the constructor which of the
        // two arguments to replace with defaults.
        return constructorRefLocal.newInstance(targetId, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PushLink?) {
        // A null value throws here; nullable values need the nullSafe wrapper.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("targetId")
        this.nullableStringAdapter.toJson(writer, value.targetId)

        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
