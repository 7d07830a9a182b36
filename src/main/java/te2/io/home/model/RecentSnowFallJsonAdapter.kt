/*
 * Converts RecentSnowFall to and from a JSON object, matching keys against a fixed option list and
 * passing each value to one shared MinMax<Length> adapter taken from the Moshi instance at
 * construction. Reading walks the object once, so keys may arrive in any order. Writing always
 * emits both key names in a fixed order.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecentSnowFallJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentSnowFall>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "24hours" and 1 is
   * "last5days".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("24hours",
      "last5days")

  private val nullableMinMaxOfLengthAdapter: JsonAdapter<MinMax<Length>?> =
      moshi.adapter(Types.newParameterizedType(MinMax::class.java, Length::class.java), emptySet(), "twentyFourHours")

  override fun toString(): String = "GeneratedJsonAdapter(${"RecentSnowFall"})"

  override fun fromJson(reader: JsonReader): RecentSnowFall {
    var twentyFourHours: MinMax<Length>? = null
    var lastFiveDays: MinMax<Length>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an absent key leaves that property null.
      when (reader.selectName(options)) {
        0 -> twentyFourHours = nullableMinMaxOfLengthAdapter.fromJson(reader)
        1 -> lastFiveDays = nullableMinMaxOfLengthAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecentSnowFall(
        twentyFourHours = twentyFourHours,
        lastFiveDays = lastFiveDays
    )
  }

  override fun toJson(writer: JsonWriter, value: RecentSnowFall?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("24hours")
    nullableMinMaxOfLengthAdapter.toJson(writer, value.twentyFourHours)
    writer.name("last5days")
    nullableMinMaxOfLengthAdapter.toJson(writer, value.lastFiveDays)
    writer.endObject()
  }
}
