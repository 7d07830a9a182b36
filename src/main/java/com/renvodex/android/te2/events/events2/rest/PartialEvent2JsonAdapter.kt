/*
 * Converts PartialEvent2 to and from a JSON object, handing the eventId string and the
 * scheduleInstances list to adapters obtained from the given Moshi instance. Reading accepts the
 * keys in any order and skips unknown ones. It throws if either field is JSON null or absent.
 * Writing emits both fields in a fixed order, eventId first.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartialEvent2JsonAdapter(moshi: Moshi) : JsonAdapter<PartialEvent2>() {
  /**
   * selectName returns the position of a name in this list, so 0 means eventId and 1 means
   * scheduleInstances; reordering these names requires matching changes to the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "scheduleInstances")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "eventId")

  private val listOfPartialSchedule2Adapter: JsonAdapter<List<PartialSchedule2>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PartialSchedule2::class.java),
      setOf(), "scheduleInstances")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PartialEvent2").append(')')
    }

  override fun fromJson(reader: JsonReader): PartialEvent2 {
    var eventId: String? = null
    var scheduleInstances: List<PartialSchedule2>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails here at once, while an absent key is caught only after the loop; a
        // repeated key keeps its last value.
        0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "eventId", reader)
        1 -> scheduleInstances = listOfPartialSchedule2Adapter.fromJson(reader) ?:
            throw Util.unexpectedNull("scheduleInstances", "scheduleInstances", reader)
      }
    }
    reader.endObject()
    // A field that is still null at this point means its key never appeared in the object.
    return PartialEvent2(
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        scheduleInstances = scheduleInstances ?: throw Util.missingProperty("scheduleInstances",
            "scheduleInstances", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PartialEvent2?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventId")
    stringAdapter.toJson(writer, value.eventId)
    writer.name("scheduleInstances")
    listOfPartialSchedule2Adapter.toJson(writer, value.scheduleInstances)
    writer.endObject()
  }
}
