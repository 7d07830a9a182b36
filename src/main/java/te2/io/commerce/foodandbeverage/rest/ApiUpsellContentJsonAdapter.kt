/*
 * Converts ApiUpsellContent to and from a JSON object, using one shared String adapter for all
 * three properties. fromJson matches keys by their position in options and skips unknown ones;
 * toJson writes headerText, actionText and subText in that order. No property is required, so an
 * empty object {} yields an instance with all three null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiUpsellContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUpsellContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("headerText", "actionText",
      "subText")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headerText")

  /**
   * Capacity 38 is the exact final length: 21 characters of prefix, 16 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiUpsellContent").append(')') }

  override fun fromJson(reader: JsonReader): ApiUpsellContent {
    var headerText: String? = null
    var actionText: String? = null
    var subText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headerText = nullableStringAdapter.fromJson(reader)
        1 -> actionText = nullableStringAdapter.fromJson(reader)
        2 -> subText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiUpsellContent(
        headerText = headerText,
        actionText = actionText,
        subText = subText
    )
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ApiUpsellContent?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerText")
    nullableStringAdapter.toJson(writer, value_.headerText)
    writer.name("actionText")
    nullableStringAdapter.toJson(writer, value_.actionText)
    writer.name("subText")
    nullableStringAdapter.toJson(writer, value_.subText)
    writer.endObject()
  }
}
