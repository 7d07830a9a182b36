/*
 * Converts ApiMenuSchedule to and from JSON with Moshi. fromJson matches each key against the
 * options table by index, decodes the value with the sub-adapter for its type, and builds the
 * schedule from the collected locals. toJson writes the same eight keys in a fixed order. The
 * sub-adapters are resolved once in the constructor and then reused. Every property is nullable,
 * so no key is required.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiMenuScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMenuSchedule>() {
  /**
   * Key order sets the indices that fromJson switches on, from "id" at 0 to "recurrenceRules" at
   * 7, so reordering keys means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "daysOfWeekAvailable",
      "beginningOfAvailability", "endOfAvailability", "displayName", "description", "value",
      "recurrenceRules")

  /**
   * Serves all six string properties; the "id" argument only names the lookup in Moshi's error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "daysOfWeekAvailable")

  /**
   * Elements go through the adapter Moshi holds for ApiRecurrenceRules, so one malformed rule
   * fails the whole schedule.
   */
  private val nullableListOfApiRecurrenceRulesAdapter:
      JsonAdapter<List<ApiRecurrenceRules>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiRecurrenceRules::class.java),
      emptySet(), "recurrenceRules")

  /**
   * Capacity 37 is the exact length of the text: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiMenuSchedule").append(')') }

  override fun fromJson(reader: JsonReader): ApiMenuSchedule {
    var id: String? = null
    var daysOfWeekAvailable: List<String>? = null
    var beginningOfAvailability: String? = null
    var endOfAvailability: String? = null
    var displayName: String? = null
    var description: String? = null
    var value: String? = null
    var recurrenceRules: List<ApiRecurrenceRules>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins; keys that never appear
      // leave their local null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> daysOfWeekAvailable = nullableListOfStringAdapter.fromJson(reader)
        2 -> beginningOfAvailability = nullableStringAdapter.fromJson(reader)
        3 -> endOfAvailability = nullableStringAdapter.fromJson(reader)
        4 -> displayName = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> value = nullableStringAdapter.fromJson(reader)
        7 -> recurrenceRules = nullableListOfApiRecurrenceRulesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, however deeply nested, so the reader lands on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiMenuSchedule(
        id = id,
        daysOfWeekAvailable = daysOfWeekAvailable,
        beginningOfAvailability = beginningOfAvailability,
        endOfAvailability = endOfAvailability,
        displayName = displayName,
        description = description,
        value = value,
        recurrenceRules = recurrenceRules
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiMenuSchedule?) {
    if (value == null) {
      // A null schedule is rejected here; wrapping with nullSafe() makes the adapter write JSON
      // null instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("daysOfWeekAvailable")
    nullableListOfStringAdapter.toJson(writer, value.daysOfWeekAvailable)
    writer.name("beginningOfAvailability")
    nullableStringAdapter.toJson(writer, value.beginningOfAvailability)
    writer.name("endOfAvailability")
    nullableStringAdapter.toJson(writer, value.endOfAvailability)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("value")
    // value.value is the schedule's own "value" property, read through the method parameter that
    // is also named value.
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("recurrenceRules")
    nullableListOfApiRecurrenceRulesAdapter.toJson(writer, value.recurrenceRules)
    writer.endObject()
  }
}
