/*
 * Reads and writes SnowReport as a JSON object, routing both properties through a single nullable
 * String adapter from Moshi. Unknown keys are skipped on read, and toJson writes both key names
 * even when a value is null.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SnowReportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SnowReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastUpdate",
      "report")

  /**
   * One adapter serves both fields because they share the type String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastUpdate")

  override fun toString(): String = "GeneratedJsonAdapter(${"SnowReport"})"

  override fun fromJson(reader: JsonReader): SnowReport {
    var lastUpdate: String? = null
    var report: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"report":"x","extra":1} yields lastUpdate null and report "x", and "extra"
      // is skipped.
      when (reader.selectName(options)) {
        0 -> lastUpdate = nullableStringAdapter.fromJson(reader)
        1 -> report = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SnowReport(
        lastUpdate = lastUpdate,
        report = report
    )
  }

  override fun toJson(writer: JsonWriter, value: SnowReport?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastUpdate")
    nullableStringAdapter.toJson(writer, value.lastUpdate)
    writer.name("report")
    nullableStringAdapter.toJson(writer, value.report)
    writer.endObject()
  }
}
