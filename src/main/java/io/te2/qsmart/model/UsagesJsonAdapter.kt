/*
 * Converts Usages to and from a JSON object with six fields, reading each field through one of
 * three Moshi adapters chosen by its type. fromJson collects values into locals keyed by each
 * name's position in options and builds the object once the closing brace is reached. toJson
 * writes the six names back in that same fixed order. The adapters are fetched once, in the
 * constructor, and the string and long ones are shared by several fields.
 */
package io.te2.qsmart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class UsagesJsonAdapter(moshi: Moshi) : JsonAdapter<Usages>() {
  /**
   * The position of each name here is the number selectName returns, so 0 is usageId and 5 is
   * status; reordering this list without the when branches would route values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("usageId", "usageTimestamp",
      "deviceId", "agentId", "accessPointId", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "usageId")

  /**
   * The constructor fails if the given Moshi instance cannot supply a Date adapter.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "usageTimestamp")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "deviceId")

  /**
   * Capacity 28 is the exact length: 21 for the prefix, 6 for Usages and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Usages").append(')') }

  override fun fromJson(reader: JsonReader): Usages {
    var usageId: String? = null
    var usageTimestamp: Date? = null
    var deviceId: Long? = null
    var agentId: Long? = null
    var accessPointId: Long? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites its earlier value, and a key never seen leaves its field null.
      when (reader.selectName(options)) {
        0 -> usageId = nullableStringAdapter.fromJson(reader)
        1 -> usageTimestamp = nullableDateAdapter.fromJson(reader)
        2 -> deviceId = nullableLongAdapter.fromJson(reader)
        3 -> agentId = nullableLongAdapter.fromJson(reader)
        4 -> accessPointId = nullableLongAdapter.fromJson(reader)
        5 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value, including any nested object or array, must be consumed too, so that the
          // reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Usages(
        usageId = usageId,
        usageTimestamp = usageTimestamp,
        deviceId = deviceId,
        agentId = agentId,
        accessPointId = accessPointId,
        status = status
    )
  }

  /**
   * Every name is written even when its value is null; whether such a pair shows up in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Usages?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usageId")
    nullableStringAdapter.toJson(writer, value.usageId)
    writer.name("usageTimestamp")
    nullableDateAdapter.toJson(writer, value.usageTimestamp)
    writer.name("deviceId")
    nullableLongAdapter.toJson(writer, value.deviceId)
    writer.name("agentId")
    nullableLongAdapter.toJson(writer, value.agentId)
    writer.name("accessPointId")
    nullableLongAdapter.toJson(writer, value.accessPointId)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
