/*
 * Reads and writes Event2 as a JSON object. Each field is delegated to an adapter that is obtained
 * once from Moshi in the constructor and reused on every call. fromJson walks the object's keys,
 * stores each recognized value in a nullable local and skips unknown keys, then builds Event2
 * after endObject. id is the only field whose absence or null value fails parsing. toJson writes
 * all twelve fields in the same order as the options table.
 */
package com.renvodex.android.te2.events.events2.rest

import com.renvodex.te2.core.model.IdHolder
import com.renvodex.te2.core.model.Image2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Event2JsonAdapter(moshi: Moshi) : JsonAdapter<Event2>() {
    /**
     * Positions 0 to 11 correspond to the when branches in fromJson, so inserting a name shifts
     * every later index and its branch.
     */
    private val options = JsonReader.Options.of("id",
            "title", "description", "owner", "state", "promoted",
            "suggestedArrival", "callToAction", "images",
            "associatedPois", "displayCategories", "attributes")
    /**
     * Used only for id, so that a null id can be turned into an error in fromJson rather than
     * accepted the way the nullable fields are.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val nullableEvents2OwnerAdapter: JsonAdapter<Events2Owner?> = moshi.adapter(Events2Owner::class.java,
            emptySet(), "owner")
    /**
     * javaObjectType requests the boxed Boolean type, whose adapter can return null for a JSON
     * null, a value the primitive boolean cannot hold.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "promoted")
    private val nullableCallToAction2Adapter: JsonAdapter<CallToAction2?> = moshi.adapter(CallToAction2::class.java,
            emptySet(), "callToAction")
    private val nullableListOfImage2Adapter: JsonAdapter<List<Image2>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Image2::class.java),
            emptySet(), "images")
    /**
     * Shared by associatedPois and displayCategories, since both are List<IdHolder>.
     */
    private val nullableListOfIdHolderAdapter: JsonAdapter<List<IdHolder>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IdHolder::class.java),
            emptySet(), "associatedPois")
    private val nullableListOfEventAttributes2Adapter: JsonAdapter<List<EventAttributes2>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EventAttributes2::class.java),
            emptySet(), "attributes")

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Event2").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Event2 {
        // Nullable here even though Event2.id is not, so that a missing key can be detected after
        // the loop ends.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var owner: Events2Owner? = null
        var state: String? = null
        var promoted: Boolean? = null
        var suggestedArrival: String? = null
        var callToAction: CallToAction2? = null
        var images: List<Image2>? = null
        var associatedPois: List<IdHolder>? = null
        var displayCategories: List<IdHolder>? = null
        var attributes: List<EventAttributes2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "id": null fails at once with unexpectedNull. An absent id is caught
                // only after the whole object is read, and fails with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> owner = nullableEvents2OwnerAdapter.fromJson(reader)
                4 -> state = nullableStringAdapter.fromJson(reader)
                5 -> promoted = nullableBooleanAdapter.fromJson(reader)
                6 -> suggestedArrival = nullableStringAdapter.fromJson(reader)
                7 -> callToAction = nullableCallToAction2Adapter.fromJson(reader)
                8 -> images = nullableListOfImage2Adapter.fromJson(reader)
                9 -> associatedPois = nullableListOfIdHolderAdapter.fromJson(reader)
                10 -> displayCategories = nullableListOfIdHolderAdapter.fromJson(reader)
                11 -> attributes = nullableListOfEventAttributes2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"title":"x"} reaches this point with id still null and throws
        // missingProperty. Every other field may stay null.
        return Event2(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                description = description,
                owner = owner,
                state = state,
                promoted = promoted,
                suggestedArrival = suggestedArrival,
                callToAction = callToAction,
                images = images,
                associatedPois = associatedPois,
                displayCategories = displayCategories,
                attributes = attributes)
    }

    override fun toJson(writer: JsonWriter, value: Event2?) {
        // A null argument throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("owner")
        nullableEvents2OwnerAdapter.toJson(writer, value.owner)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value.promoted)
        writer.name("suggestedArrival")
        nullableStringAdapter.toJson(writer, value.suggestedArrival)
        writer.name("callToAction")
        // Nested values are written by whichever adapters Moshi resolved for CallToAction2,
        // Image2, IdHolder and EventAttributes2 in the constructor.
        nullableCallToAction2Adapter.toJson(writer, value.callToAction)
        writer.name("images")
        nullableListOfImage2Adapter.toJson(writer, value.images)
        writer.name("associatedPois")
        nullableListOfIdHolderAdapter.toJson(writer, value.associatedPois)
        writer.name("displayCategories")
        nullableListOfIdHolderAdapter.toJson(writer, value.displayCategories)
        writer.name("attributes")
        nullableListOfEventAttributes2Adapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
