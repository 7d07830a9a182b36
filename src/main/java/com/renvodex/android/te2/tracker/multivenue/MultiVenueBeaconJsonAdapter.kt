/*
 * Converts MultiVenueBeacon to and from JSON objects with the keys majors and uuid, passing each
 * value to a nullable adapter obtained from the given Moshi. Reading walks the object's keys once,
 * keeps the last value seen for each known key and skips any other key; writing always emits both
 * keys, with null for a null field.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Moshi adapter for MultiVenueBeacon.
 */
class MultiVenueBeaconJsonAdapter(moshi: Moshi) : JsonAdapter<MultiVenueBeacon>() {
    private val options: Options = Options.of("majors", "uuid")
    private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(
        IntArray::class.java, emptySet(), "majors")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "uuid")

    override fun toString(): String {
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(")
            append("MultiVenueBeacon")
            append(')')
        }.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MultiVenueBeacon? {
        var majors: IntArray? = null
        var uuid: String? = null
        var seenMajors = false
        var seenUuid = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for majors, 1 for uuid, and -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    majors = nullableIntArrayAdapter.fromJson(reader)
                    seenMajors = true
                }
                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    seenUuid = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MultiVenueBeacon().apply {
            // The seen flags let an absent key keep the field's own default; an explicit JSON null
            // still sets the field to null.
            this.majors = if (seenMajors) majors else this.majors
            this.uuid = if (seenUuid) uuid else this.uuid
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MultiVenueBeacon?) {
        if (value == null) {
            // A null beacon is rejected; callers that must write null wrap this adapter with
            // nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("majors")
        nullableIntArrayAdapter.toJson(writer, value.majors)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
