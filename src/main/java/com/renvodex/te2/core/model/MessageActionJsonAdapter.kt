/*
 * Reads and writes a MessageAction as a JSON object with the keys action, label, target, linkId
 * and appNav. fromJson collects each known key into a local and records in a bit mask which keys
 * appeared. It then builds the object through a reflected constructor that is looked up once and
 * cached in constructorRef. toJson writes all five keys back under the same names.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageAction>() {
    /**
     * selectName returns the position of the matching name in this list, so the order of these
     * names must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "label", "target", "linkId",
        "appNav")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "action")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "linkId")

    @Volatile
    private var constructorRef: Constructor<MessageAction>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MessageAction").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageAction {
        var action: String? = null
        var label: String? = null
        var target: String? = null
        var linkId: Int = 0
        var appNav: String? = null
        // Starts with all bits set, and each key found clears its own bit. For example, reading
        // action ANDs with 0xfffffffe, so mask0 goes from -1 to -2. Bits still set mark parameters
        // that take their declared defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    target = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null for linkId throws instead of becoming 0. If the key is absent,
                    // bit 3 stays set and the 0 passed to the constructor is replaced by the
                    // declared default.
                    linkId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkId", "linkId", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    appNav = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<MessageAction>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = MessageAction::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(action, label, target, linkId, appNav, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value.target)
        writer.name("linkId")
        intAdapter.toJson(writer, value.linkId)
        writer.name("appNav")
        nullableStringAdapter.toJson(writer, value.appNav)
        writer.endObject()
    }
}
