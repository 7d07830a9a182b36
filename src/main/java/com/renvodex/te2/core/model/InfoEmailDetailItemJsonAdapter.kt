/*
 * Converts InfoEmailDetailItem objects to and from JSON objects with Moshi, using seven keys.
 * Reading walks the object once. It matches each key by its position in the options list, hands
 * the value to an adapter for that type, and then copies only the keys that appeared onto a
 * freshly constructed item. Writing emits all seven keys in a fixed order, and null properties are
 * passed to the nested adapters as they are.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InfoEmailDetailItemJsonAdapter(moshi: Moshi) : JsonAdapter<InfoEmailDetailItem>() {

    /**
     * Order matters here because selectName returns the index of the matched name in this list, so
     * the when branches 0 to 6 in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "label",
            "subject",
            "to",
            "type",
            "intro",
            "sections"
    )

    /**
     * This single String adapter is shared by all five string keys, even though it is created with
     * the name "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableIntroAdapter = moshi.adapter<Intro?>(Intro::class.java, emptySet(), "intro")

    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Section::class.java), emptySet(), "sections")


    override fun fromJson(reader: JsonReader): InfoEmailDetailItem {
        var mId: String? = null
        var mLabel: String? = null
        var mSubject: String? = null
        var mTo: String? = null
        var mType: String? = null
        var mIntro: Intro? = null
        var mSections: List<Section>? = null

        // These flags tell an absent key apart from a key present with null. An explicit JSON null
        // sets the property to null, while a missing key leaves the value the constructor gave.
        var mId__set = false
        var mLabel__set = false
        var mSubject__set = false
        var mTo__set = false
        var mType__set = false
        var mIntro__set = false
        var mSections__set = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"to":"x","extra":1}, "to" yields index 3 and sets mTo, while "extra"
            // yields -1, so both its name and its value are skipped. If a key appears twice, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
            0 -> {
                mId = nullableStringAdapter.fromJson(reader)
                mId__set = true
            }
            1 -> {
                mLabel = nullableStringAdapter.fromJson(reader)
                mLabel__set = true
            }
            2 -> {
                mSubject = nullableStringAdapter.fromJson(reader)
                mSubject__set = true
            }
            3 -> {
                mTo = nullableStringAdapter.fromJson(reader)
                mTo__set = true
            }
            4 -> {
                mType = nullableStringAdapter.fromJson(reader)
                mType__set = true
            }
            5 -> {
                mIntro = nullableIntroAdapter.fromJson(reader)
                mIntro__set = true
            }
            6 -> {
                mSections = nullableListOfSectionAdapter.fromJson(reader)
                mSections__set = true
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()

        // The item is built with the no-argument constructor, and then only the properties whose
        // key was read are overwritten, which requires every property to be mutable.
        val result = InfoEmailDetailItem()
        result.id = if (mId__set) mId else result.id
        result.label = if (mLabel__set) mLabel else result.label
        result.subject = if (mSubject__set) mSubject else result.subject
        result.to = if (mTo__set) mTo else result.to
        result.type = if (mType__set) mType else result.type
        result.intro = if (mIntro__set) mIntro else result.intro
        result.sections = if (mSections__set) mSections else result.sections
        return result
    }

    /**
     * Passing a null item throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: InfoEmailDetailItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)

        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)

        writer.name("to")
        nullableStringAdapter.toJson(writer, value.to)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("intro")
        nullableIntroAdapter.toJson(writer, value.intro)

        writer.name("sections")
        nullableListOfSectionAdapter.toJson(writer, value.sections)

        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length of the built text (21 + 19 + 1), so the builder never
     * has to grow.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("InfoEmailDetailItem").append(')')
        }
    }
}
