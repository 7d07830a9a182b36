/*
 * Reads and writes UserTag as a JSON object of five fields. Names are matched by their index in
 * options, unknown names are skipped, and toJson emits all five names in a fixed order. Both
 * string fields share one adapter and both timestamps share another, all built once at
 * construction.
 */
package io.te2.qsmart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class UserTagJsonAdapter(moshi: Moshi) : JsonAdapter<UserTag>() {
  /**
   * Positions 0 to 4 map to the when branches in fromJson; key and value are both strings, so
   * swapping them here would silently swap the data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value",
      "expirationTimestamp", "lastChanged", "default")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "expirationTimestamp")

  /**
   * javaObjectType gives the boxed Boolean, which can hold a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "default")

  /**
   * 29 is the exact length: 21 prefix characters, 7 for UserTag and 1 for the bracket.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UserTag").append(')') }

  override fun fromJson(reader: JsonReader): UserTag {
    var key: String? = null
    var value: String? = null
    var expirationTimestamp: Date? = null
    var lastChanged: Date? = null
    var default: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Missing keys leave their locals null, so an empty object {} yields a UserTag with every
      // field null.
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> expirationTimestamp = nullableDateAdapter.fromJson(reader)
        3 -> lastChanged = nullableDateAdapter.fromJson(reader)
        4 -> default = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTag(
        key = key,
        value = value,
        expirationTimestamp = expirationTimestamp,
        lastChanged = lastChanged,
        default = default
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTag?) {
    // A null input is rejected here rather than written as JSON null; callers that need null
    // output must go through the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("expirationTimestamp")
    nullableDateAdapter.toJson(writer, value.expirationTimestamp)
    writer.name("lastChanged")
    nullableDateAdapter.toJson(writer, value.lastChanged)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value.default)
    writer.endObject()
  }
}
