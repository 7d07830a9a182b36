/*
 * Converts ApiRecurrenceRules to and from a JSON object with the keys operation, startTime,
 * endTime and recur. Reading matches each key by its index in the options table and hands the
 * value to a nullable String or ApiRecurrence adapter. The model is built once the object closes.
 * Writing emits all four keys in that fixed order.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiRecurrenceRulesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRecurrenceRules>() {
  /**
   * The order of these names sets the indices that selectName returns, which the when branches in
   * fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operation", "startTime", "endTime",
      "recur")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet<Annotation>(), "operation")

  private val nullableApiRecurrenceAdapter: JsonAdapter<ApiRecurrence?> =
      moshi.adapter<ApiRecurrence?>(ApiRecurrence::class.java, emptySet<Annotation>(), "recur")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiRecurrenceRules").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiRecurrenceRules {
    var operation: String? = null
    var starttime: String? = null
    var endtime: String? = null
    var recur: ApiRecurrence? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values. A missing key leaves its
      // field null, and a repeated key keeps the last value.
      when (reader.selectName(options)) {
        0 -> operation = nullableStringAdapter.fromJson(reader)
        1 -> starttime = nullableStringAdapter.fromJson(reader)
        2 -> endtime = nullableStringAdapter.fromJson(reader)
        3 -> recur = nullableApiRecurrenceAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiRecurrenceRules(
        operation = operation,
        startTime = starttime,
        endTime = endtime,
        recur = recur)
  }

  override fun toJson(writer: JsonWriter, value: ApiRecurrenceRules?) {
    // A null top-level value throws, so callers that write nullables must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operation")
    nullableStringAdapter.toJson(writer, value.operation)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value.endTime)
    writer.name("recur")
    nullableApiRecurrenceAdapter.toJson(writer, value.recur)
    writer.endObject()
  }
}
