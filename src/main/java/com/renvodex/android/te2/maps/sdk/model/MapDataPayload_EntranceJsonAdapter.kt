/*
 * Reads and writes the entrance object the same way as the payload adapter. Child adapters are
 * resolved once per instance, keys are matched by index, and unknown keys are skipped. All three
 * properties are required on read and always written on output.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.renvodex.te2.core.model.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapDataPayload_EntranceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapDataPayload.Entrance>() {
  /**
   * Positions in this list are the branch numbers 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "mapId",
      "position")

  private val latLonAdapter: JsonAdapter<LatLon> = moshi.adapter(LatLon::class.java, emptySet(),
      "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mapId")

  private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  /**
   * 45 is the exact length of GeneratedJsonAdapter(MapDataPayload.Entrance).
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MapDataPayload.Entrance").append(')')
  }

  override fun fromJson(reader: JsonReader): MapDataPayload.Entrance {
    var location: LatLon? = null
    var mapId: String? = null
    var position: Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null in any field throws at once, and a later duplicate key replaces
        // the earlier value.
        0 -> location = latLonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
        1 -> mapId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapId", "mapId", reader)
        2 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported here, after endObject, checked in the order location, mapId,
    // position, so the first missing one is the one named.
    return MapDataPayload.Entrance(
        location = location ?: throw Util.missingProperty("location", "location", reader),
        mapId = mapId ?: throw Util.missingProperty("mapId", "mapId", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: MapDataPayload.Entrance?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has all three keys in the order location, mapId, position.
    writer.beginObject()
    writer.name("location")
    latLonAdapter.toJson(writer, value.location)
    writer.name("mapId")
    stringAdapter.toJson(writer, value.mapId)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
