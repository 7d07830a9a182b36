/*
 * Reads and writes ApiCustomerSpecificOrderDetails as a JSON object with two optional string keys.
 * fromJson maps each key by its index in options to one shared string delegate and skips any other
 * key. toJson writes both keys in the same order. Neither field is required, so {} reads as an
 * object with both properties null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiCustomerSpecificOrderDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCustomerSpecificOrderDetails>() {

  /**
   * Index 0 is customerRoomNumber and index 1 is towerName, matching the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerRoomNumber", "towerName")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerRoomNumber")

  /**
   * Capacity 53 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 31 for the
   * type name and 1 for ')'.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ApiCustomerSpecificOrderDetails").append(')')
       }

  override fun fromJson(reader: JsonReader): ApiCustomerSpecificOrderDetails {
    var customerRoomNumber: String? = null
    var towerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave the property null; a repeated key keeps its
        // last value.
        0 -> customerRoomNumber = nullableStringAdapter.fromJson(reader)
        1 -> towerName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCustomerSpecificOrderDetails(
        customerRoomNumber = customerRoomNumber,
        towerName = towerName
    )
  }

  /**
   * A null value throws rather than writing JSON null; nullSafe() is the wrapper that handles
   * null.
   */
  override fun toJson(writer: JsonWriter, value: ApiCustomerSpecificOrderDetails?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerRoomNumber")
    nullableStringAdapter.toJson(writer, value.customerRoomNumber)
    writer.name("towerName")
    nullableStringAdapter.toJson(writer, value.towerName)
    writer.endObject()
  }
}
