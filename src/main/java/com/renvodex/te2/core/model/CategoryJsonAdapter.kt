/*
 * Reads and writes Category as a JSON object with seven keys through Moshi. fromJson collects each
 * recognised key into a local, clears that key's bit in mask0, then passes the values and the mask
 * to Category's default-argument constructor, which is found by reflection and cached in
 * constructorRef. Keys absent from the input keep their bits set, so the constructor applies that
 * parameter's default. toJson writes all seven keys in a fixed order and hands icon, child
 * categories and pois to adapters taken from the same Moshi instance.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    /**
     * Position in this list is the index selectName returns, and index n pairs with mask bit 1 shl
     * n in fromJson, so reordering keys means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "label",
            "parent",
            "icon",
            "children",
            "pois",
            "displayOrder")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java,
            emptySet(), "icon")

    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
            "children")

    private val nullableListOfPoiAdapter: JsonAdapter<List<Poi>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Poi::class.java), emptySet(),
            "pois")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "displayOrder")

    /**
     * Filled on the first parse; a race between threads at most repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun toString(): String {
        // The capacity 30 is exactly the length of the resulting string.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Category").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var label: String? = null
        var parent: String? = null
        var icon: Icon? = null
        var children: List<Category>? = null
        var pois: List<Poi>? = null
        // The 0 only fills the slot; when the key is absent its mask bit stays set and the
        // constructor substitutes the default.
        var displayOrder: Int = 0
        // All bits start set, so every parameter uses its default until its key is read; e.g.
        // input with only id and label gives -1 and not 1 and not 2 = -4, leaving bits 2 through 6
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null stores null and still clears the bit, so null replaces
                    // any default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    parent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    icon = nullableIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    children = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    pois = nullableListOfPoiAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // displayOrder is a primitive int, so an explicit null fails instead of being
                    // kept.
                    displayOrder = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // The lookup signature is the seven property types, then the mask int and the marker,
        // matching the trailing mask0 and null passed to newInstance.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Category> = this.constructorRef ?:
                Category::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Icon::class.java, List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                id,
                label,
                parent,
                icon,
                children,
                pois,
                displayOrder,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        // Callers that need null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even for null properties; whether those appear depends on the writer's
        // serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value.parent)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value.icon)
        writer.name("children")
        nullableListOfCategoryAdapter.toJson(writer, value.children)
        writer.name("pois")
        nullableListOfPoiAdapter.toJson(writer, value.pois)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.endObject()
    }
}
