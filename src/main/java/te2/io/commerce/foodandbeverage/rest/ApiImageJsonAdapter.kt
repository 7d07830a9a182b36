/*
 * Converts between a JSON object and ApiImage using Moshi. fromJson matches each name against a
 * fixed options table, passes the value to a shared String or Int adapter, and skips names it does
 * not know. It then builds the result through Kotlin's defaults constructor, which is looked up
 * once by reflection and cached in constructorRef. toJson writes the six names in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiImageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiImage>() {
  /**
   * Positions here are the indexes selectName returns, so the branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "width", "height",
      "resolution", "src", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "width")

  /**
   * Cached after the first parse; concurrent first parses may each look it up, and the last write
   * wins.
   */
  @Volatile
  private var constructorRef: Constructor<ApiImage>? = null

  /**
   * Capacity 30 fits the text exactly: 21 characters of prefix, 8 for ApiImage and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiImage").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiImage {
    var key: String? = null
    var width: Int = 0
    var height: Int = 0
    var resolution: String? = null
    var src: String? = null
    var type: String? = null
    // A cleared bit tells the defaults constructor to keep the parsed value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null for width fails here instead of becoming 0; 0xfffffffd clears
          // only bit 1, which matches width's place as the second parameter.
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          resolution = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          src = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ApiImage> = this.constructorRef
        ?: ApiImage::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask follows the six values, then null for the marker parameter; if width or height
    // never appeared, their bits stay set and the constructor uses its defaults rather than the
    // zeros held here.
    return localConstructor.newInstance(
        key,
        width,
        height,
        resolution,
        src,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiImage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("resolution")
    nullableStringAdapter.toJson(writer, value.resolution)
    writer.name("src")
    nullableStringAdapter.toJson(writer, value.src)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
