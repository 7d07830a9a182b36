/*
 * Reads and writes Image as a JSON object with seven keys and tracks which keys were present.
 * fromJson records presence in a bit mask. It passes the mask, with the parsed values, to a
 * reflective Image constructor that takes the mask and a marker after the seven properties; that
 * constructor is looked up once and cached. toJson writes all seven keys in a fixed order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * Index order here matches the when branches and the bit each branch clears: url is bit 0 and
   * key is bit 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "contentDescription",
      "height", "width", "resolution", "src", "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "height")

  /**
   * Volatile so a constructor cached by one thread is seen by others; threads racing on the first
   * call may each look it up, which only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<Image>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var url: String? = null
    var contentDescription: String? = null
    // 0 is only a placeholder for an absent height or width, whose mask bit then stays set.
    var height: Int = 0
    var width: Int = 0
    var resolution: String? = null
    var src: String? = null
    var key: String? = null
    // Bits cleared for every property that was present; set bits use the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Example: with only height and width present, mask0 goes from -1 to 0xfffffffb and then
          // 0xfffffff3, leaving the bits of the five absent keys set.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contentDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          resolution = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          src = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types must match a declared Image constructor exactly, ending with the mask
    // Int and the marker type, or getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<Image> = this.constructorRef
        ?: Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter order above; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      url,
      contentDescription,
      height,
      width,
      resolution,
      src,
      key,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("contentDescription")
    nullableStringAdapter.toJson(writer, value.contentDescription)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("resolution")
    nullableStringAdapter.toJson(writer, value.resolution)
    writer.name("src")
    nullableStringAdapter.toJson(writer, value.src)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.endObject()
  }
}
