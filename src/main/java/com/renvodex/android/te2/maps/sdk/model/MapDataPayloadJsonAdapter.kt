/*
 * Reads and writes MapDataPayload as one JSON object, passing each property to a child adapter
 * taken from the Moshi instance once, at construction. Reading gathers fields into nullable locals
 * in any key order, skips unknown keys, and builds the payload only after the object closes.
 * Writing always emits all five keys in declaration order.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MapDataPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapDataPayload>() {
  /**
   * The index of each name here is its branch number in fromJson, so entrance is 0 and stepsPerMin
   * is 4; reordering the names without renumbering the branches would mix up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entrance", "image",
      "localLinearTransformStrategy", "mapGrid", "stepsPerMin")

  private val entranceAdapter: JsonAdapter<MapDataPayload.Entrance> =
      moshi.adapter(MapDataPayload.Entrance::class.java, emptySet(), "entrance")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val localLinearTransformStrategyAdapter: JsonAdapter<MapDataPayload.LocalLinearTransformStrategy>
      = moshi.adapter(MapDataPayload.LocalLinearTransformStrategy::class.java, emptySet(),
      "localLinearTransformStrategy")

  /**
   * Types.arrayOf builds the Java type int[][] so that Moshi can supply an array adapter for the
   * grid.
   */
  private val arrayOfIntArrayAdapter: JsonAdapter<Array<IntArray>> =
      moshi.adapter(Types.arrayOf(IntArray::class.java), emptySet(), "mapGrid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "stepsPerMin")

  /**
   * The capacity of 36 is exactly the length of the built string,
   * GeneratedJsonAdapter(MapDataPayload).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MapDataPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): MapDataPayload {
    var entrance: MapDataPayload.Entrance? = null
    var image: Image? = null
    var localLinearTransformStrategy: MapDataPayload.LocalLinearTransformStrategy? = null
    var mapGrid: Array<IntArray>? = null
    var stepsPerMin: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here at once through unexpectedNull. An
        // absent key fails only after the loop, through missingProperty. A repeated key overwrites
        // the earlier value.
        0 -> entrance = entranceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("entrance", "entrance", reader)
        1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        2 -> localLinearTransformStrategy = localLinearTransformStrategyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localLinearTransformStrategy", "localLinearTransformStrategy", reader)
        3 -> mapGrid = arrayOfIntArrayAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mapGrid", "mapGrid", reader)
        4 -> stepsPerMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepsPerMin",
            "stepsPerMin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned at the next name, so extra fields do
          // not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MapDataPayload(
        entrance = entrance ?: throw Util.missingProperty("entrance", "entrance", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        localLinearTransformStrategy = localLinearTransformStrategy ?: throw Util.missingProperty("localLinearTransformStrategy", "localLinearTransformStrategy", reader),
        mapGrid = mapGrid ?: throw Util.missingProperty("mapGrid", "mapGrid", reader),
        stepsPerMin = stepsPerMin ?: throw Util.missingProperty("stepsPerMin", "stepsPerMin",
            reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: MapDataPayload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in fixed order whatever order they were read in, and unknown keys skipped
    // on read are not reproduced.
    writer.beginObject()
    writer.name("entrance")
    entranceAdapter.toJson(writer, value.entrance)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("localLinearTransformStrategy")
    localLinearTransformStrategyAdapter.toJson(writer, value.localLinearTransformStrategy)
    writer.name("mapGrid")
    arrayOfIntArrayAdapter.toJson(writer, value.mapGrid)
    writer.name("stepsPerMin")
    intAdapter.toJson(writer, value.stepsPerMin)
    writer.endObject()
  }
}
