/*
 * Converts the venue events response between JSON and Events2ApiResponse, passing each list to a
 * nested adapter taken from the Moshi instance at construction. fromJson walks the object once,
 * matches each name against the options table by index and keeps the values in local variables. It
 * builds the response only after the closing brace, so the required fields are checked once every
 * key has been seen. toJson always writes the four names in a fixed order.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Events2ApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Events2ApiResponse>() {
    /**
     * The position of each name here is the case number in fromJson's when. Reordering the names
     * without renumbering the cases would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events", "schedules", "featuredEvents", "trendingEvents")
    private val listOfEvent2Adapter: JsonAdapter<List<Event2>> = moshi.adapter(Types.newParameterizedType(List::class.java, Event2::class.java), emptySet(), "events")
    private val listOfEventSchedule2Adapter: JsonAdapter<List<EventSchedule2>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventSchedule2::class.java), emptySet(), "schedules")
    /**
     * featuredEvents and trendingEvents share this adapter because both are lists of
     * PartialEvent2. Unlike the two adapters above, it allows null.
     */
    private val nullableListOfPartialEvent2Adapter: JsonAdapter<List<PartialEvent2>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PartialEvent2::class.java), emptySet(), "featuredEvents")
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("Events2ApiResponse").append(')') }
    override fun fromJson(reader: JsonReader): Events2ApiResponse {
        var events: List<Event2>? = null
        var schedules: List<EventSchedule2>? = null
        var featuredEvents: List<PartialEvent2>? = null
        var trendingEvents: List<PartialEvent2>? = null;
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For
            // {"events":[],"schedules":[],"extra":1}, "extra" yields -1 and is skipped, and both
            // optional lists stay null.
            when (reader.selectName(options)) {
                // An explicit null is rejected here as a JsonDataException that names the path.
                // This is separate from the missing-key error raised at the end.
                0 -> events = listOfEvent2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                1 -> schedules = listOfEventSchedule2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("schedules", "schedules", reader)
                2 -> featuredEvents = nullableListOfPartialEvent2Adapter.fromJson(reader)
                3 -> trendingEvents = nullableListOfPartialEvent2Adapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // events and schedules must have appeared. The two optional lists stay null when they are
        // absent or given as null.
        return Events2ApiResponse(events = events ?: throw Util.missingProperty("events", "events", reader), schedules = schedules ?: throw Util.missingProperty("schedules", "schedules", reader), featuredEvents = featuredEvents, trendingEvents
                = trendingEvents)
    }

    override fun toJson(writer: JsonWriter, value: Events2ApiResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfEvent2Adapter.toJson(writer, value.events)
        writer.name("schedules")
        listOfEventSchedule2Adapter.toJson(writer, value.schedules)
        writer.name("featuredEvents")
        // A null list is written as a JSON null. Depending on its serializeNulls setting, the
        // writer may drop that null together with its name.
        nullableListOfPartialEvent2Adapter.toJson(writer, value.featuredEvents)
        writer.name("trendingEvents")
        nullableListOfPartialEvent2Adapter.toJson(writer, value.trendingEvents)
        writer.endObject()
    }
}
