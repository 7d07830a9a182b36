/*
 * Converts the param object of a map data payload to and from JSON; its one key, positionMarkers,
 * holds a list that a list adapter from the Moshi instance reads and writes. Unknown keys are
 * skipped, and a missing or null list fails in either direction.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to parse the param portion of [MapDataPayload] JSON objects
 * Contains [adapter] to consume [List] of [PositionMarker] objects
 */
@Suppress("UNCHECKED_CAST")
class MapDataPayload_ParamJsonAdapter(moshi: Moshi) : JsonAdapter<MapDataPayload.Param>() {
    private val options = JsonReader.Options.of("positionMarkers")
    private val adapter: JsonAdapter<List<PositionMarker>> = moshi.adapter(Types.newParameterizedType(List::class.java, PositionMarker::class.java),
            emptySet(), "positionMarkers")

    override fun toString() = "GeneratedJsonAdapter(MapDataPayload.Param)"

    override fun fromJson(reader: JsonReader): MapDataPayload.Param {
        var positionMarkers: List<PositionMarker>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for positionMarkers and -1 for any other key, which stays unread
            // until skipName drops it; if the key repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> positionMarkers = adapter.fromJson(reader) ?: throw Util.unexpectedNull("positionMarkers", "positionMarkers", reader)
            }
        }
        reader.endObject()
        // An empty object such as {} reaches here with the list still null and throws.
        return MapDataPayload.Param(
                positionMarkers = positionMarkers ?: throw Util.missingProperty("positionMarkers", "positionMarkers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MapDataPayload.Param?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("positionMarkers")
        adapter.toJson(writer, value.positionMarkers)
        writer.endObject()
    }
}
