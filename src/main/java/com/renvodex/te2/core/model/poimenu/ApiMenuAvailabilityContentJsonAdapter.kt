/*
 * Reads and writes ApiMenuAvailabilityContent as JSON while keeping its constructor defaults.
 * fromJson notes in a bitmask which keys appeared and passes the mask to the Kotlin synthetic
 * defaults constructor. That constructor is found by reflection on first use and cached in
 * constructorRef. toJson always writes both keys.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiMenuAvailabilityContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMenuAvailabilityContent>() {
    /**
     * The order fixes the indexes that selectName returns: 0 is description and 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Volatile makes a constructor cached by one thread visible to others. Two threads racing
     * simply both look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ApiMenuAvailabilityContent>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ApiMenuAvailabilityContent").append(')') }

    override fun fromJson(reader: JsonReader): ApiMenuAvailabilityContent {
        var description: String? = null
        var name: String? = null
        // All bits start set, and a set bit tells the synthetic constructor to use that
        // parameter's default. Bit 0 is description and bit 1 is name.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks description as supplied even when its JSON value is
                    // null, so the null is kept rather than replaced by "". Example: {"name":"A"}
                    // clears only bit 1, giving mask 0xfffffffd, which yields description "" and
                    // name "A".
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ApiMenuAvailabilityContent> = this.constructorRef ?:
                ApiMenuAvailabilityContent::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(description, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiMenuAvailabilityContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
