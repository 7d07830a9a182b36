/*
 * Converts Tag objects to and from JSON objects with Moshi. fromJson reads keys in any order and
 * matches each against options. It hands each value to the adapter for that property's type and
 * clears one bit in a mask for every property it sees. It then builds the Tag through the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef, so properties absent
 * from the JSON take their declared defaults. toJson writes all nine properties in a fixed order
 * through the same member adapters, which are built once from the Moshi instance passed in.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {

    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    /**
     * selectName returns the index of the matched key in this list, or -1, so the order here fixes
     * the branch numbers in fromJson and must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "label",
        "value",
        "valueLabel",
        "displayOrder",
        "uiVisible",
        "icon",
        "icons",
        "action"
    )

    /**
     * One instance serves all five string properties; the last argument only labels the request
     * for Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "uiVisible")

    private val nullableIconAdapter: JsonAdapter<Icon?> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")

    /**
     * Types.newParameterizedType is needed because List<Image> carries a type argument that a
     * plain class object cannot express.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(),
            "icons"
        )

    private val nullableActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")

    /**
     * The capacity 25 is the exact length of the resulting text, GeneratedJsonAdapter(Tag).
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        return buildString(25) {
            append("GeneratedJsonAdapter(").append("Tag").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Tag {
        var name: String? = null
        var label: String? = null
        var value: String? = null
        var valueLabel: String? = null
        var displayOrder: String? = null
        // The false here is only a placeholder: if uiVisible is absent, bit 5 stays set and the
        // constructor's own default is used instead.
        var uiVisible: Boolean = false
        var action: Action? = null
        var icon: Icon? = null
        var icons: List<Image>? = null
        // Starts with all bits set, and each property read clears its own bit, from name at bit 0
        // to action at bit 8; the defaults constructor applies the declared default for every bit
        // still set. Example: JSON with only name and uiVisible clears bits 0 and 5, leaving
        // 0xffffffde.
        var mask   = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key, even when the
                    // value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    valueLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    displayOrder = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // uiVisible is a primitive, so an explicit JSON null is rejected rather than
                    // stored; only a missing key falls back to the default.
                    uiVisible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uiVisible", "uiVisible", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    icon = nullableIconAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    icons = nullableListOfImageAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the defaults constructor exactly: the nine properties in
        // constructor order, then the int mask and the marker type. Otherwise
        // getDeclaredConstructor throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?: Tag::class.java.getDeclaredConstructor(
            String::class.java, // name:String?
            String::class.java, // label:String?
            String::class.java, // value:String?
            String::class.java, // valueLabel:String?
            String::class.java, // displayOrder:String?
            Boolean::class.javaPrimitiveType, // uiVisible:Boolean
            Icon::class.java, // icon:Icon?
            List::class.java, // icons:List<Image>?
            Action::class.java, // action:Action?
            Int::class.javaPrimitiveType, // mask1: Int
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef  = it
        }

        // Arguments follow the same order as the lookup above; the trailing null fills the marker
        // parameter, which only sets this constructor's signature apart.
        return localConstructor.newInstance(
            name, // 0:name
            label, // 1:label
            value, // 2:value
            valueLabel, // 3:valueLabel
            displayOrder, // 4:displayOrder
            uiVisible, // 5:uiVisible
            icon,
            icons,
            action,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Tag?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null properties are passed to the nullable adapters, and whether they appear in the
        // output then follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("valueLabel")
        nullableStringAdapter.toJson(writer, value.valueLabel)
        writer.name("displayOrder")
        nullableStringAdapter.toJson(writer, value.displayOrder)
        writer.name("uiVisible")
        booleanAdapter.toJson(writer, value.uiVisible)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value.icon)
        writer.name("icons")
        nullableListOfImageAdapter.toJson(writer, value.icons)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
