/*
 * Converts a PositionMarker to and from a JSON object with keys latLon, position and accuracy,
 * each handled by an adapter obtained once from the Moshi instance. Decoding fills three nullable
 * locals as keys arrive in any order, skips unknown keys, then builds the marker; encoding writes
 * the three keys in a fixed order.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.renvodex.te2.core.model.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to parse [PositionMarker] objects
 * Contains [latLonAdapter] to consume [LatLon] objects
 * Contains [positionAdapter] to consume [Position] objects
 * Contains [nullableDoubleAdapter] to consume [Double] objects
 */
class PositionMarkerJsonAdapter(moshi: Moshi) : JsonAdapter<PositionMarker>() {
    /**
     * The order here sets the indices that selectName returns below: latLon 0, position 1,
     * accuracy 2.
     */
    private val options = JsonReader.Options.of("latLon", "position", "accuracy")
    private val latLonAdapter: JsonAdapter<LatLon> = moshi.adapter(LatLon::class.java, emptySet(), "latLon")
    private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java, emptySet(), "position")
    /**
     * The boxed Double type lets this adapter hand back null, so accuracy may be JSON null or
     * absent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "accuracy")

    override fun toString(): String = "GeneratedJsonAdapter(PositionMarker)"

    override fun fromJson(reader: JsonReader): PositionMarker {
        var latLon: LatLon? = null
        var position: Position? = null
        var accuracy: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latLon = latLonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latLon", "latLon", reader)
                1 -> position = positionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("position", "position", reader)
                // Unlike the other two fields, a null here is kept rather than thrown.
                2 -> accuracy = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // latLon and position must both appear with non-null values; a missing one throws naming
        // the field, while a missing accuracy stays null.
        return PositionMarker(
                latLon = latLon ?: throw Util.missingProperty("latLon", "latLon", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                accuracy = accuracy
        )
    }

    override fun toJson(writer: JsonWriter, value: PositionMarker?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latLon")
        latLonAdapter.toJson(writer, value.latLon)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("accuracy")
        nullableDoubleAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }
}
