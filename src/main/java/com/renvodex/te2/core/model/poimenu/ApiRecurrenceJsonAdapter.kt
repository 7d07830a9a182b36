/*
 * Converts ApiRecurrence to and from JSON with Moshi. fromJson accepts keys in any order, keeps
 * freq and byDay, and skips the rest; toJson writes both keys, with freq first. Neither key is
 * required, so {} yields an ApiRecurrence with both properties null.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiRecurrenceJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRecurrence>() {
  /**
   * Index 0 is freq and 1 is byDay; these must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freq", "byDay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "freq")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "byDay")

  /**
   * Capacity 35 is 21 + 13 + 1, the length of the returned text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiRecurrence").append(')') }

  override fun fromJson(reader: JsonReader): ApiRecurrence {
    var freq: String? = null
    var byDay: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> freq = nullableStringAdapter.fromJson(reader)
        1 -> byDay = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiRecurrence(
        freq = freq,
        byDay = byDay
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiRecurrence?) {
    // A null recurrence throws; nullSafe() is needed to emit JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freq")
    nullableStringAdapter.toJson(writer, value.freq)
    writer.name("byDay")
    nullableListOfStringAdapter.toJson(writer, value.byDay)
    writer.endObject()
  }
}
