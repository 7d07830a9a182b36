/*
 * Reads and writes Section objects as JSON, handing each member to a Moshi adapter for its type,
 * including a list-of-Section adapter for nested sections. Reading tracks which keys were present
 * and only then overrides the defaults of a freshly built Section. Writing emits all seven names
 * every time.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here must match
     * the numbered branches in fromJson.
     */
    private val options = JsonReader.Options.of("associatedPoi",
            "description",
            "images",
            "location",
            "sections",
            "text",
            "title")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "associatedPoi")
    /**
     * One string adapter serves description, text and title, so five adapters cover the seven
     * fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    private val nullableListOfImageAdapter = moshi.adapter<List<Image>?>(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")
    private val nullableLocationAdapter = moshi.adapter<Location?>(Location::class.java, emptySet(), "location")
    private val nullableListOfSectionAdapter = moshi.adapter<List<Section>?>(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): Section {
        var associatedPoi: List<String>? = null
        var description: String? = null
        var images: List<Image>? = null
        var location: Location? = null
        var sections: List<Section>? = null
        var text: String? = null
        var title: String? = null

        // These flags tell an absent key apart from a key whose value is JSON null. Both cases
        // leave the variable null, but only a key that is present replaces the default.
        var associatedPoiSet = false
        var descriptionSet = false
        var imagesSet = false
        var locationSet = false
        var sectionsSet = false
        var textSet = false
        var titleSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    associatedPoi = nullableListOfStringAdapter.fromJson(reader)
                    associatedPoiSet = true
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                2 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    imagesSet = true
                }
                3 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    locationSet = true
                }
                4 -> {
                    sections = nullableListOfSectionAdapter.fromJson(reader)
                    sectionsSet = true
                }
                5 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textSet = true
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched name and skipValue drops its value, whether
                    // scalar, array or object, leaving the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Section is built with its own defaults first. For example, with {"title": null} the
        // title becomes null, while with {} the title keeps whatever Section() assigns.
        val result = Section()
        result.associatedPoi = if (associatedPoiSet) associatedPoi else result.associatedPoi
        result.description = if (descriptionSet) description else result.description
        result.images = if (imagesSet) images else result.images
        result.location = if (locationSet) location else result.location
        result.sections = if (sectionsSet) sections else result.sections
        result.text = if (textSet) text else result.text
        result.title = if (titleSet) title else result.title
        return result
    }

    override fun toJson(writer: JsonWriter, value: Section?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written even when their values are null; whether a null member shows
        // up in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("associatedPoi")
        nullableListOfStringAdapter.toJson(writer, value.associatedPoi)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.name("sections")
        nullableListOfSectionAdapter.toJson(writer, value.sections)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Used when the adapter is printed; parsing does not depend on it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Section" + ")"
    }
}
