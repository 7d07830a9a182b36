/*
 * Maps a PoiEvent to and from a JSON object with nine keys, passing strings, image lists,
 * id-holder lists, attribute lists and schedule lists to adapters obtained from the supplied
 * Moshi. fromJson gathers each member into a nullable local while scanning the object. It then
 * requires id and displayCategories before constructing the event. toJson writes the nine names in
 * a fixed order that matches the options list.
 */
package com.renvodex.android.te2.maps.poi

import com.renvodex.te2.core.model.IdHolder
import com.renvodex.te2.core.model.Image2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PoiEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoiEvent>() {
    /**
     * The position of each name is the index that selectName returns, and it must match the
     * branches in fromJson: 0 is id and 8 is schedules.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
        "suggestedArrival", "images", "associatedPois", "displayCategories", "attributes", "schedules")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This one nullable string adapter reads and writes title, description and suggestedArrival.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableListOfImage2Adapter: JsonAdapter<List<Image2>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image2::class.java), emptySet(), "images")

    /**
     * This adapter has the same element type as listOfIdHolderAdapter and differs only in its
     * declared nullability. For displayCategories, the non-null rule is enforced by the explicit
     * throw in fromJson, not by the adapter.
     */
    private val nullableListOfIdHolderAdapter: JsonAdapter<List<IdHolder>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IdHolder::class.java), emptySet(),
            "associatedPois")

    private val listOfIdHolderAdapter: JsonAdapter<List<IdHolder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IdHolder::class.java), emptySet(),
            "displayCategories")

    private val nullableListOfPoiEventAttributeAdapter: JsonAdapter<List<PoiEventAttribute>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PoiEventAttribute::class.java), emptySet(),
            "attributes")

    private val nullableListOfPoiEventScheduleAdapter: JsonAdapter<List<PoiEventSchedule>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PoiEventSchedule::class.java), emptySet(),
            "schedules")

    /**
     * The capacity of 30 is the exact length of the result: 21 prefix characters, 8 for PoiEvent
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PoiEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): PoiEvent {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var suggestedArrival: String? = null
        var images: List<Image2>? = null
        var associatedPois: List<IdHolder>? = null
        var displayCategories: List<IdHolder>? = null
        var attributes: List<PoiEventAttribute>? = null
        var schedules: List<PoiEventSchedule>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id is rejected here, with the reader's path in the
                // error. A missing id is rejected later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> suggestedArrival = nullableStringAdapter.fromJson(reader)
                4 -> images = nullableListOfImage2Adapter.fromJson(reader)
                5 -> associatedPois = nullableListOfIdHolderAdapter.fromJson(reader)
                // displayCategories follows the same two-stage rule as id: a null here throws, and
                // a missing key throws at construction. An empty array is accepted.
                6 -> displayCategories = listOfIdHolderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayCategories", "displayCategories", reader)
                // Each element is parsed by the PoiEventAttribute adapter that Moshi resolves. Any
                // exception from that element adapter propagates out of this fromJson and aborts
                // the whole event.
                7 -> attributes = nullableListOfPoiEventAttributeAdapter.fromJson(reader)
                8 -> schedules = nullableListOfPoiEventScheduleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The event is built only after endObject, so the key order in the input does not matter.
        // A key seen twice keeps its last value.
        return PoiEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            description = description,
            suggestedArrival = suggestedArrival,
            images = images,
            associatedPois = associatedPois,
            displayCategories = displayCategories ?: throw Util.missingProperty("displayCategories",
                "displayCategories", reader),
            attributes = attributes,
            schedules = schedules
        )
    }

    override fun toJson(writer: JsonWriter, value: PoiEvent?) {
        // A null event is rejected outright instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("suggestedArrival")
        nullableStringAdapter.toJson(writer, value.suggestedArrival)
        writer.name("images")
        nullableListOfImage2Adapter.toJson(writer, value.images)
        writer.name("associatedPois")
        nullableListOfIdHolderAdapter.toJson(writer, value.associatedPois)
        writer.name("displayCategories")
        listOfIdHolderAdapter.toJson(writer, value.displayCategories)
        writer.name("attributes")
        nullableListOfPoiEventAttributeAdapter.toJson(writer, value.attributes)
        writer.name("schedules")
        nullableListOfPoiEventScheduleAdapter.toJson(writer, value.schedules)
        writer.endObject()
    }
}
