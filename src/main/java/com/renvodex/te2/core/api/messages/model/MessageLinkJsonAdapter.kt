/*
 * Converts MessageLink objects to and from five-key JSON objects through Moshi. fromJson reads the
 * keys in any order and matches each one against options by index. It hands each value to a shared
 * string or boolean adapter and clears one mask bit for each key it finds. It then builds the
 * object through a reflected constructor that takes the mask, so keys that were not present get
 * the class's declared defaults. That constructor is looked up once and cached, and toJson writes
 * all five keys in a fixed order.
 */
package com.renvodex.te2.core.api.messages.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageLink>() {
    /**
     * The order of these names fixes the indices that selectName returns: label 0, type 1, target
     * 2, isDefault 3, appNav 4. Reordering them means changing the when branches and the mask bits
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "target",
        "isDefault", "appNav")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "label")

    /**
     * isDefault is the only non-nullable property, and fromJson rejects a null result from this
     * adapter instead of using a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
        "isDefault")

    @Volatile
    private var constructorRef: Constructor<MessageLink>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MessageLink").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageLink {
        var label: String? = null
        var type: String? = null
        var target: String? = null
        var isDefault: Boolean = false
        var appNav: String? = null
        // Bits still set mark properties absent from the JSON, so their defaults apply.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the default. For example, JSON with only label and isDefault
                    // leaves mask = -1 and ~0x01 and ~0x08 = -10, so type, target and appNav take
                    // their defaults.
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    target = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    // A JSON null here throws instead of falling back to false, because the
                    // constructor parameter is a primitive boolean.
                    isDefault = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isDefault", reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    appNav = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value drops an unrecognized key together with
                    // its whole value, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local, so the null check and newInstance use the
        // same reference.
        @Suppress("UNCHECKED_CAST") var constructorRefLocal = this.constructorRef
        if (constructorRefLocal == null) {
            // The parameter list has the five property types, an Int mask and the marker. It must
            // match the Kotlin default-arguments constructor of MessageLink, or
            // getDeclaredConstructor throws NoSuchMethodException.
            constructorRefLocal = MessageLink::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        }
        // The local defaults such as isDefault = false are only placeholders. Any argument whose
        // mask bit is still set is replaced by the class's own default.
        return constructorRefLocal.newInstance(label, type, target, isDefault, appNav, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageLink?) {
        // Null cannot be written directly; callers that need null must use the nullSafe wrapper.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The keys are always written in this order, whatever order they had when read.
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)

        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)

        writer.name("target")
        this.nullableStringAdapter.toJson(writer, value.target)

        writer.name("isDefault")
        this.booleanAdapter.toJson(writer, value.isDefault)

        writer.name("appNav")
        this.nullableStringAdapter.toJson(writer, value.appNav)
        writer.endObject()
    }
}
