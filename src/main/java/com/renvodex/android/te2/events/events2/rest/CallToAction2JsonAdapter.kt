/*
 * Converts CallToAction2 to and from a JSON object. A single nullable String adapter is taken from
 * Moshi once and shared by all five fields. fromJson matches each key against a prebuilt options
 * table, keeps values in locals and builds the object only after the closing brace. toJson emits
 * the five fields in the same fixed order.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallToAction2JsonAdapter(moshi: Moshi) : JsonAdapter<CallToAction2>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of("label",
            "link", "title", "menuId", "appNav")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("CallToAction2").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CallToAction2 {
        var label: String? = null
        var link: String? = null
        var title: String? = null
        var menuId: String? = null
        var appNav: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is missing leaves its field null, so {"label":"Go"} yields only label
            // set. A key that appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> menuId = nullableStringAdapter.fromJson(reader)
                4 -> appNav = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CallToAction2(label = label, link = link, title = title, menuId = menuId, appNav = appNav)
    }

    override fun toJson(writer: JsonWriter, value: CallToAction2?) {
        // A null argument throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("menuId")
        nullableStringAdapter.toJson(writer, value.menuId)
        writer.name("appNav")
        nullableStringAdapter.toJson(writer, value.appNav)
        writer.endObject()
    }
}
