/*
 * Maps ApiMenuContent to and from a JSON object with two nullable strings, sharing one string
 * adapter for both fields and calling the constructor directly, since no property needs a default.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiMenuContentJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMenuContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("priceDisclaimer", "phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "priceDisclaimer")

  /**
   * Capacity 36: 21 for the prefix, 14 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiMenuContent").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiMenuContent {
    var priceDisclaimer: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          priceDisclaimer = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field missing from the JSON and a field given as null both end up null here, so the two
    // cases cannot be told apart.
    return ApiMenuContent(
        priceDisclaimer = priceDisclaimer,
        phoneNumber = phoneNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiMenuContent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceDisclaimer")
    nullableStringAdapter.toJson(writer, value.priceDisclaimer)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
