/*
 * Converts a RegionEvent to and from a flat JSON object whose only nested member is a location
 * object holding lat, lon and horizontalAccuracy. Writing emits every field of the event. Reading
 * keeps only the app id, app user id, version, push token and location, and builds a fresh
 * RegionEvent from them. Names are matched in any order and unknown ones are skipped.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RegionEventAdapter : JsonAdapter<RegionEvent>() {
    @ToJson
    override fun toJson(writer: JsonWriter, regionEvent: RegionEvent?) {
        // A null event produces no output at all, not even a JSON null.
        if (regionEvent !== null) {
            writer.beginObject()
            writer.name("pushDeviceToken")
            writer.value(regionEvent.pushDeviceToken)
            writer.name("version")
            writer.value(regionEvent.version)
            writer.name("timestamp")
            writer.value(regionEvent.timestamp)
            writer.name("platform")
            writer.value(regionEvent.platform)
            writer.name("id")
            writer.value(regionEvent.id)
            writer.name("eventType")
            writer.value(regionEvent.eventType)
            writer.name("appUserId")
            writer.value(regionEvent.appUserId)
            writer.name("appId")
            writer.value(regionEvent.appId)
            writer.name("location")
            // Location is written as its own nested object, so the two objects must be closed in
            // reverse order.
            writer.beginObject()
            writer.name("lat")
            writer.value(regionEvent.location.lat)
            writer.name("lon")
            writer.value(regionEvent.location.lon)
            writer.name("horizontalAccuracy")
            writer.value(regionEvent.location.horizontalAccuracy)
            writer.endObject()
            writer.endObject()
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): RegionEvent {
        // These four strings stay null unless their keys appear, and they are checked only when
        // the event is constructed.
        var pushDeviceToken: String? = null
        var version: String? = null
        var appUserId: String? = null
        var appId: String? = null
        // Coordinates and accuracy default to zero when the location object, or any one of its
        // keys, is absent.
        var latitude = 0.0
        var longitude = 0.0
        var horizontalAccuracy = 0f
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName() ?: "") {
                "pushDeviceToken" -> pushDeviceToken = reader.nextString()
                "version" -> version = reader.nextString()
                // Consumed but not kept; the constructor fills these in itself
                "timestamp" -> reader.nextLong()
                "platform" -> reader.nextString()
                "id" -> reader.nextString()
                "eventType" -> reader.nextString()
                "appUserId" -> appUserId = reader.nextString()
                "appId" -> appId = reader.nextString()
                "location" -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName() ?: "") {
                            "lat" -> latitude = reader.nextDouble()
                            "lon" -> longitude = reader.nextDouble()
                            "horizontalAccuracy" -> horizontalAccuracy = reader.nextDouble().toFloat()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each !! throws a NullPointerException if its key was missing. For example, input without
        // "appId" fails here, after the whole object has already been consumed.
        return RegionEvent(appId!!, appUserId!!, version!!, pushDeviceToken!!, latitude, longitude, horizontalAccuracy)
    }
}
