/*
 * Reads and writes Image2 as a JSON object with keys src, width, height, type and crop, finding
 * each key by its position in options. fromJson gathers values into locals and builds Image2 only
 * after the object ends. src and type are required, while width, height and crop become null when
 * absent. toJson always writes all five keys in the same fixed order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Image2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image2>() {
  /**
   * selectName returns the index of the matched name, so the order of these strings must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("src", "width", "height", "type",
      "crop")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "src")

  /**
   * javaObjectType gives a boxed Int adapter, so a JSON null for width or height reads as null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "crop")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Image2").append(')') }

  override fun fromJson(reader: JsonReader): Image2 {
    var src: String? = null
    var width: Int? = null
    var height: Int? = null
    var type: String? = null
    var crop: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for src fails at once here, while a missing src fails only after the whole
          // object is read, in the constructor call below.
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src",
              reader)
        }
        1 -> {
          width = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          height = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        4 -> {
          crop = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Image2(
      src = src ?: throw Util.missingProperty("src", "src", reader),
      width = width,
      height = height,
      type = type ?: throw Util.missingProperty("type", "type", reader),
      crop = crop
    )
  }

  override fun toJson(writer: JsonWriter, value: Image2?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value.src)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("crop")
    nullableStringAdapter.toJson(writer, value.crop)
    writer.endObject()
  }
}
