/*
 * Converts FutureForecast to and from a JSON object with the keys highTemp, lowTemp, snowFall,
 * skies and wind. Each value is handed to a nested adapter taken from the Moshi instance at
 * construction, and both temperatures share one adapter. Every property is nullable, so an absent
 * key leaves that property null instead of failing. Unknown keys are skipped.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FutureForecastJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FutureForecast>() {
    /**
     * The position of each name is the index that selectName returns, which the when branches in
     * fromJson depend on: "highTemp" is 0 and "wind" is 4. Reordering this list without changing
     * those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("highTemp", "lowTemp", "snowFall",
        "skies", "wind")

    private val nullableTemperatureAdapter: JsonAdapter<Temperature?> =
        moshi.adapter<Temperature?>(Temperature::class.java, emptySet(), "highTemp")

    private val nullableLengthAdapter: JsonAdapter<Length?> =
        moshi.adapter<Length?>(Length::class.java, emptySet(), "snowFall")

    private val nullableConditionIconAdapter: JsonAdapter<ConditionIcon?> =
        moshi.adapter<ConditionIcon?>(ConditionIcon::class.java, emptySet(), "skies")

    private val nullableWindAdapter: JsonAdapter<Wind?> =
        moshi.adapter<Wind?>(Wind::class.java, emptySet(), "wind")

    /**
     * The capacity of 36 is the exact length of "GeneratedJsonAdapter(FutureForecast)": 21 + 14 +
     * 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FutureForecast").append(')')
    }

    override fun fromJson(reader: JsonReader): FutureForecast {
        // Every local starts as null, so a key missing from the input gives a null property. If a
        // key appears twice, the later value wins.
        var highTemp: Temperature? = null
        var lowTemp: Temperature? = null
        var snowFall: Length? = null
        var skies: ConditionIcon? = null
        var wind: Wind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Both the name and its value are consumed for a -1 (unknown key), so the next hasNext
            // call sees the following key.
            when (reader.selectName(options)) {
                0 -> highTemp = nullableTemperatureAdapter.fromJson(reader)
                1 -> lowTemp = nullableTemperatureAdapter.fromJson(reader)
                2 -> snowFall = nullableLengthAdapter.fromJson(reader)
                3 -> skies = nullableConditionIconAdapter.fromJson(reader)
                4 -> wind = nullableWindAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // This consumes the closing brace so the caller's reader sits just after this object.
        reader.endObject()
        return FutureForecast(
            highTemp = highTemp,
            lowTemp = lowTemp,
            snowFall = snowFall,
            skies = skies,
            wind = wind
        )
    }

    override fun toJson(writer: JsonWriter, value: FutureForecast?) {
        // A null FutureForecast is rejected here; callers that must write null wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are always written in a fixed order, even when the property is null; the
        // null is passed on to the nested adapter.
        writer.name("highTemp")
        nullableTemperatureAdapter.toJson(writer, value.highTemp)
        writer.name("lowTemp")
        nullableTemperatureAdapter.toJson(writer, value.lowTemp)
        writer.name("snowFall")
        nullableLengthAdapter.toJson(writer, value.snowFall)
        writer.name("skies")
        nullableConditionIconAdapter.toJson(writer, value.skies)
        writer.name("wind")
        nullableWindAdapter.toJson(writer, value.wind)
        writer.endObject()
    }
}
