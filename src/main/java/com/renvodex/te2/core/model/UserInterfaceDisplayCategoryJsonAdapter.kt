/*
 * Converts UserInterfaceDisplayCategory to and from a JSON object with nine keys, one per
 * constructor property, using adapters from the Moshi instance for strings, nullable strings,
 * ints, image lists and string lists. fromJson collects each value into a local and clears one
 * mask bit per key it reads. It then passes the values and the mask to a cached reflective
 * constructor, so missing keys get the class's defaults. toJson writes all nine keys in the same
 * order as the options.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class UserInterfaceDisplayCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<UserInterfaceDisplayCategory>() {
    /**
     * Position in this list is the case number selectName returns in fromJson and also the mask
     * bit that key clears: "id" is bit 0 and "poi" is bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "poiDetailTitle",
            "statusClosedMessage", "parent", "displayOrder", "icons", "activeIcons", "poi")

    /**
     * Shared by id and parent, whose JSON null is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by label, poiDetailTitle and statusClosedMessage, the three properties that accept a
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "displayOrder")

    /**
     * Serves both icons and activeIcons.
     */
    private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Image::class.java), emptySet(), "icons")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "poi")

    @Volatile
    private var constructorRef: Constructor<UserInterfaceDisplayCategory>? = null

    /**
     * 50 is the exact length: 21 characters of prefix, 28 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UserInterfaceDisplayCategory")
                .append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserInterfaceDisplayCategory {
        var id: String? = null
        var label: String? = null
        var poiDetailTitle: String? = null
        var statusClosedMessage: String? = null
        var parent: String? = null
        // This starting 0 does not decide the result: if the key is absent, bit 5 stays set and
        // the constructor substitutes the property's default instead.
        var displayOrder: Int? = 0
        var icons: List<Image>? = null
        var activeIcons: List<Image>? = null
        var poi: List<String>? = null
        // Example: {"id":"a","displayOrder":3} clears bits 0 and 5, leaving 0xffffffde, so label
        // stays null, parent becomes "" and the three lists become empty, all from the class
        // defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null here is kept as null and the bit is still cleared, so an
                    // explicit null counts as a value rather than a missing key.
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    poiDetailTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    statusClosedMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    parent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent",
                            "parent", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // An absent key falls back to the default, but a JSON null throws.
                    displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
                            "displayOrder", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    icons = listOfImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icons",
                            "icons", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    activeIcons = listOfImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeIcons",
                            "activeIcons", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    poi = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poi",
                            "poi", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor =
            this.constructorRef ?: UserInterfaceDisplayCategory::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, List::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(id, label, poiDetailTitle, statusClosedMessage, parent,
            displayOrder, icons, activeIcons, poi, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserInterfaceDisplayCategory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value equals the default, so reading the output back
        // sets every field explicitly.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("poiDetailTitle")
        nullableStringAdapter.toJson(writer, value.poiDetailTitle)
        writer.name("statusClosedMessage")
        nullableStringAdapter.toJson(writer, value.statusClosedMessage)
        writer.name("parent")
        stringAdapter.toJson(writer, value.parent)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("icons")
        listOfImageAdapter.toJson(writer, value.icons)
        writer.name("activeIcons")
        listOfImageAdapter.toJson(writer, value.activeIcons)
        writer.name("poi")
        listOfStringAdapter.toJson(writer, value.poi)
        writer.endObject()
    }
}
