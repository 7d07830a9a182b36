/*
 * Converts a MultiVenuePlace to and from JSON. The nested beacons and location objects go to
 * adapters that the given Moshi supplies, and all three string fields share one String adapter.
 * fromJson pairs each field with a Set flag, which tells a key present with a JSON null apart from
 * an absent key; only fields that were set overwrite the new instance's defaults. Every field
 * accepts null, so the JSON needs none of its keys.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultiVenuePlaceJsonAdapter(moshi: Moshi) : JsonAdapter<MultiVenuePlace>() {
    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beacons", "brandId", "id", "location", "type")

    private val nullableMultiVenueBeaconAdapter: JsonAdapter<MultiVenueBeacon?> =
            moshi.adapter(MultiVenueBeacon::class.java, emptySet(), "beacons")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brandId")
    private val nullableMultiVenueGeofenceAdapter: JsonAdapter<MultiVenueGeofence?> =
            moshi.adapter(MultiVenueGeofence::class.java, emptySet(), "location")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MultiVenuePlace").append(')')
    }

    override fun fromJson(reader: JsonReader): MultiVenuePlace {
        var beacons: MultiVenueBeacon? = null
        var beaconsSet = false
        var brandId: String? = null
        var brandIdSet = false
        var id: String? = null
        var idSet = false
        var location: MultiVenueGeofence? = null
        var locationSet = false
        var type: String? = null
        var typeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    beacons = nullableMultiVenueBeaconAdapter.fromJson(reader)
                    beaconsSet = true
                }
                1 -> {
                    brandId = nullableStringAdapter.fromJson(reader)
                    brandIdSet = true
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                3 -> {
                    location = nullableMultiVenueGeofenceAdapter.fromJson(reader)
                    locationSet = true
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so skipName must
                    // run before skipValue drops the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only fields present in the JSON (even as null) replace the defaults
        val result = MultiVenuePlace()
        // With MultiVenuePlace's all-null defaults, {"id":null} and {} both leave id null; the
        // flags change the outcome only where a default is non-null.
        result.beacons = if (beaconsSet) beacons else result.beacons
        result.brandId = if (brandIdSet) brandId else result.brandId
        result.id = if (idSet) id else result.id
        result.location = if (locationSet) location else result.location
        result.type = if (typeSet) type else result.type
        return result
    }

    override fun toJson(writer: JsonWriter, value: MultiVenuePlace?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field's name is written even when its value is null. The adapters then emit a JSON
        // null, and the writer's serializeNulls setting decides whether that pair appears.
        writer.name("beacons")
        nullableMultiVenueBeaconAdapter.toJson(writer, value.beacons)
        writer.name("brandId")
        nullableStringAdapter.toJson(writer, value.brandId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("location")
        nullableMultiVenueGeofenceAdapter.toJson(writer, value.location)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
