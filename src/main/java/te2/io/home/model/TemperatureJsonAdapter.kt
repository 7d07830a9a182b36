/*
 * Reads and writes Temperature as a JSON object with "fahrenheit" and "celsius" keys, sending both
 * through one Float adapter from Moshi. Each unit is read independently, so a payload may supply
 * either, both or neither, and nothing derives one from the other.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TemperatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Temperature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fahrenheit", "celsius")

  /**
   * javaObjectType asks Moshi for the boxed java.lang.Float adapter, which matches the nullable
   * Float? fields rather than primitive float.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "fahrenheit")

  override fun toString(): String = "GeneratedJsonAdapter(${"Temperature"})"

  override fun fromJson(reader: JsonReader): Temperature {
    var fahrenheit: Float? = null
    var celsius: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fahrenheit = nullableFloatAdapter.fromJson(reader)
        // For example, a payload {"celsius":-3.5} gives fahrenheit null and celsius -3.5f.
        1 -> celsius = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Temperature(
        fahrenheit = fahrenheit,
        celsius = celsius
    )
  }

  override fun toJson(writer: JsonWriter, value: Temperature?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fahrenheit")
    nullableFloatAdapter.toJson(writer, value.fahrenheit)
    writer.name("celsius")
    nullableFloatAdapter.toJson(writer, value.celsius)
    writer.endObject()
  }
}
