/*
 * Converts PartialSchedule2 to and from a JSON object with start, end and isFullDay keys. Both
 * dates go through one Date adapter and the flag through a Boolean adapter, all obtained from the
 * given Moshi instance. Keys may arrive in any order, and unknown ones are skipped. Each field
 * must be present and non-null, or reading throws. Writing emits all three keys in a fixed order.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PartialSchedule2JsonAdapter(moshi: Moshi) : JsonAdapter<PartialSchedule2>() {
  /**
   * Positions 0, 1 and 2 in this list must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "isFullDay")

  /**
   * This adapter is shared by start and end, so the date format is whatever the Date adapter
   * returned by Moshi reads and writes.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, setOf(), "start")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "isFullDay")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PartialSchedule2").append(')')
    }

  override fun fromJson(reader: JsonReader): PartialSchedule2 {
    var start: Date? = null
    var end: Date? = null
    var isFullDay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        // A JSON null for end fails here, while a missing end key fails only in the constructor
        // call below.
        1 -> end = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        2 -> isFullDay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFullDay",
            "isFullDay", reader)
      }
    }
    reader.endObject()
    return PartialSchedule2(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        isFullDay = isFullDay ?: throw Util.missingProperty("isFullDay", "isFullDay", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PartialSchedule2?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    dateAdapter.toJson(writer, value.start)
    writer.name("end")
    dateAdapter.toJson(writer, value.end)
    writer.name("isFullDay")
    booleanAdapter.toJson(writer, value.isFullDay)
    writer.endObject()
  }
}
