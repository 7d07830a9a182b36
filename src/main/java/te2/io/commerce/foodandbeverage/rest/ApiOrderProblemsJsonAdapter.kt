/*
 * Converts ApiOrderProblems to and from a JSON object using Moshi's streaming reader and writer.
 * Two child adapters, built once in the constructor from the supplied Moshi, do the per-field
 * work: one is shared by the three string-list fields and the other handles the removedReasons
 * map. fromJson collects the fields into locals in whatever key order arrives and builds the
 * object at the end. toJson writes the four keys in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiOrderProblemsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrderProblems>() {
  /**
   * selectName returns the position of the matched key in this list, so the when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unavailableProducts",
      "unavailableModifiers", "removedLineItems", "removedReasons")

  /**
   * One adapter serves unavailableProducts, unavailableModifiers and removedLineItems, because all
   * three are nullable lists of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "unavailableProducts")

  private val nullableMapOfStringApiRemovedLineItemReasonAdapter:
      JsonAdapter<Map<String, ApiRemovedLineItemReason>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ApiRemovedLineItemReason::class.java),
          emptySet(), "removedReasons")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ApiOrderProblems" + ")"

  override fun fromJson(reader: JsonReader): ApiOrderProblems {
    var unavailableProducts: List<String>? = null
    var unavailableModifiers: List<String>? = null
    var removedLineItems: List<String>? = null
    var removedReasons: Map<String, ApiRemovedLineItemReason>? = null
    reader.beginObject()
    // A key missing from the input leaves its local null. A repeated key is read again, and the
    // last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unavailableProducts = nullableListOfStringAdapter.fromJson(reader)
        1 -> unavailableModifiers = nullableListOfStringAdapter.fromJson(reader)
        2 -> removedLineItems = nullableListOfStringAdapter.fromJson(reader)
        3 -> removedReasons = nullableMapOfStringApiRemovedLineItemReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread; skipValue consumes it so the next hasNext
          // call sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiOrderProblems(
        unavailableProducts = unavailableProducts,
        unavailableModifiers = unavailableModifiers,
        removedLineItems = removedLineItems,
        removedReasons = removedReasons
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiOrderProblems?) {
    // Rejects a null object outright; writing a JSON null requires wrapping this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether that null appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("unavailableProducts")
    nullableListOfStringAdapter.toJson(writer, value.unavailableProducts)
    writer.name("unavailableModifiers")
    nullableListOfStringAdapter.toJson(writer, value.unavailableModifiers)
    writer.name("removedLineItems")
    nullableListOfStringAdapter.toJson(writer, value.removedLineItems)
    writer.name("removedReasons")
    nullableMapOfStringApiRemovedLineItemReasonAdapter.toJson(writer, value.removedReasons)
    writer.endObject()
  }
}
