/*
 * Reads and writes ApiOrderingWindows as a JSON object of three nullable strings. fromJson gathers
 * the keys into locals in any order, skipping unknown ones, and then calls the constructor. toJson
 * emits orderOperation, begins and ends in that order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiOrderingWindowsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrderingWindows>() {
  /**
   * Order matters here: the index that selectName returns picks the branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderOperation", "begins",
      "ends")

  /**
   * Shared by all three fields, since each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderOperation")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ApiOrderingWindows" + ")"

  override fun fromJson(reader: JsonReader): ApiOrderingWindows {
    var orderOperation: String? = null
    var begins: String? = null
    var ends: String? = null
    reader.beginObject()
    // Absent keys stay null, and a duplicated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderOperation = nullableStringAdapter.fromJson(reader)
        1 -> begins = nullableStringAdapter.fromJson(reader)
        2 -> ends = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiOrderingWindows(
        orderOperation = orderOperation,
        begins = begins,
        ends = ends
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiOrderingWindows?) {
    // Null input throws; wrapping with nullSafe is required to write a JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderOperation")
    nullableStringAdapter.toJson(writer, value.orderOperation)
    writer.name("begins")
    nullableStringAdapter.toJson(writer, value.begins)
    writer.name("ends")
    nullableStringAdapter.toJson(writer, value.ends)
    writer.endObject()
  }
}
