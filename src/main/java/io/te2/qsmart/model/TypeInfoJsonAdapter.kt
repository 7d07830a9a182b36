/*
 * Reads and writes TypeInfo as a JSON object with the keys name, description, color and image,
 * matched by index through selectName. The three text fields reuse one nullable String adapter,
 * and image is passed to whatever adapter the Moshi instance supplies for Image. Every field
 * starts null, so a key left out of the input stays null.
 */
package io.te2.qsmart.model

import com.renvodex.te2.core.model.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TypeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "color",
      "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  override fun toString(): String = "GeneratedJsonAdapter(TypeInfo)"

  override fun fromJson(reader: JsonReader): TypeInfo {
    var name: String? = null
    var description: String? = null
    var color: String? = null
    var image: Image? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key seen twice keeps its last value, so two name entries "a" and then "b" give the
        // name b.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> color = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableImageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TypeInfo(
        name = name,
        description = description,
        color = color,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: TypeInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in a fixed order on every call, null ones included, subject to the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
