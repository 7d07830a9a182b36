/*
 * Converts a MultiVenueGeofence to and from a JSON object with the numeric keys lat, lon and
 * radius. fromJson reads the object key by key and holds each value in a local until the end, then
 * copies the values it saw onto a fresh default instance; it skips unknown keys. toJson always
 * writes all three keys. One Double adapter from the given Moshi serves all three fields.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiVenueGeofenceJsonAdapter(moshi: Moshi) : JsonAdapter<MultiVenueGeofence>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "radius")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MultiVenueGeofence").append(')')
    }

    override fun fromJson(reader: JsonReader): MultiVenueGeofence {
        var lat: Double? = null
        var lon: Double? = null
        var radius: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three fields throws a JsonDataException through
                // Util.unexpectedNull. A missing key instead keeps the default, so {"lat":null}
                // fails while {} succeeds.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                2 -> radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields missing from the JSON keep the instance's defaults
        val result = MultiVenueGeofence()
        result.lat = lat ?: result.lat
        result.lon = lon ?: result.lon
        result.radius = radius ?: result.radius
        return result
    }

    override fun toJson(writer: JsonWriter, value: MultiVenueGeofence?) {
        // Null values are rejected here, so a caller that may pass null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("radius")
        doubleAdapter.toJson(writer, value.radius)
        writer.endObject()
    }
}
