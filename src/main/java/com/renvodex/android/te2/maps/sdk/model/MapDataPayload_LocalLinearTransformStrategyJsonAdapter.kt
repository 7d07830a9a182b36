/*
 * Reads and writes the transform strategy object. Its single required key, params, is handed to
 * the Param adapter obtained from Moshi at construction. Other keys are skipped on read and never
 * written.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapDataPayload_LocalLinearTransformStrategyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapDataPayload.LocalLinearTransformStrategy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val paramAdapter: JsonAdapter<MapDataPayload.Param> =
      moshi.adapter(MapDataPayload.Param::class.java, emptySet(), "params")

  /**
   * 65 is the exact length of the produced string.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("MapDataPayload.LocalLinearTransformStrategy").append(')')
  }

  override fun fromJson(reader: JsonReader): MapDataPayload.LocalLinearTransformStrategy {
    var params: MapDataPayload.Param? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // params must be present and non-null; a null value throws here, and a missing key throws
        // after endObject.
        0 -> params = paramAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With a duplicate params key the last value wins, since each read overwrites the local.
    return MapDataPayload.LocalLinearTransformStrategy(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: MapDataPayload.LocalLinearTransformStrategy?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    paramAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
