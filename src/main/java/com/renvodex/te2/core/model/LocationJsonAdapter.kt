/*
 * Converts Location to and from a JSON object with the keys lat, lon and horizontalAccuracy. It
 * takes no other adapters from the Moshi instance it is given.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes [Location]; a key absent from the JSON keeps the constructor's default.
 */
class LocationJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<Location>() {

    /**
     * The index order here is the order of the when branches in fromJson: 0 is lat, 1 is lon and 2
     * is horizontalAccuracy.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "horizontalAccuracy")

    override fun toString(): String = "GeneratedJsonAdapter(Location)"

    override fun fromJson(reader: JsonReader): Location {
        val result = Location()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result.lat = reader.nextDouble()
                1 -> result.lon = reader.nextDouble()
                // JSON numbers are read as Double and narrowed to Float, the property's type.
                2 -> result.horizontalAccuracy = reader.nextDouble().toFloat()
                else -> {
                    // Any other key is skipped together with its value, so extra fields are
                    // ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat").value(value.lat)
        writer.name("lon").value(value.lon)
        // The Float is widened to Double for the writer, so 3.7f is written as 3.700000047683716.
        writer.name("horizontalAccuracy").value(value.horizontalAccuracy.toDouble())
        writer.endObject()
    }
}
