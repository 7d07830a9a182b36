/*
 * Converts CurrentConditions to and from a JSON object with eight keys. fromJson starts every
 * field at null, reads keys in whatever order they arrive, hands each value to the adapter for its
 * type, and builds the result once the object closes. Nested Length, Temperature, ConditionIcon
 * and Wind values go through adapters fetched from the Moshi instance at construction, so that
 * instance must be able to supply them.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrentConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentConditions>() {
    /**
     * selectName returns the index into this list, so the branch numbers in fromJson depend on
     * this exact order, and inserting a key would shift every later branch.
     */
    private val options = JsonReader.Options.of("avgBaseDepthMin", "avgBaseDepthMax", "surfaceCondition", "currentTemp", "highTemp", "lowTemp", "skies", "wind")

    /**
     * Both depth fields use this adapter because they share the Length type.
     */
    private val nullableLengthAdapter: JsonAdapter<Length?> =
        moshi.adapter(Length::class.java, emptySet(), "avgBaseDepthMin")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "surfaceCondition")

    /**
     * currentTemp, highTemp and lowTemp all use this adapter.
     */
    private val nullableTemperatureAdapter: JsonAdapter<Temperature?> =
        moshi.adapter(Temperature::class.java, emptySet(), "currentTemp")

    private val nullableConditionIconAdapter: JsonAdapter<ConditionIcon?> =
        moshi.adapter(ConditionIcon::class.java, emptySet(), "skies")

    private val nullableWindAdapter: JsonAdapter<Wind?> =
        moshi.adapter(Wind::class.java, emptySet(), "wind")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CurrentConditions)"
    }

    override fun fromJson( reader: JsonReader): CurrentConditions? {
        var avgBaseDepthMin: Length? = null
        var avgBaseDepthMax: Length? = null
        var surfaceCondition: String? = null
        var currentTemp:  Temperature? = null
        var highTemp:  Temperature? = null
        var lowTemp:  Temperature? = null
        var skies:  ConditionIcon? = null
        var wind:  Wind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"lowTemp": ..., "foo": 1} takes branch 5 for lowTemp and -1 for foo,
            // whose name and value are skipped, and every other field stays null.
            when (reader.selectName(options)) {
                0 -> { avgBaseDepthMin = nullableLengthAdapter.fromJson(reader) }
                1 -> { avgBaseDepthMax = nullableLengthAdapter.fromJson(reader) }
                2 -> { surfaceCondition = nullableStringAdapter.fromJson(reader) }
                3 -> { currentTemp = nullableTemperatureAdapter.fromJson(reader) }
                4 -> { highTemp = nullableTemperatureAdapter.fromJson(reader) }
                5 -> { lowTemp = nullableTemperatureAdapter.fromJson(reader) }
                6 -> { skies = nullableConditionIconAdapter.fromJson(reader) }
                7 -> { wind = nullableWindAdapter.fromJson(reader) }
                -1 -> {reader.skipName(); reader.skipValue()}
            }
        }
        reader.endObject()
        // The constructor arguments are positional, so they must follow the data class's property
        // order.
        return CurrentConditions(
            avgBaseDepthMin,
            avgBaseDepthMax,
            surfaceCondition,
            currentTemp,
            highTemp,
            lowTemp,
            skies,
            wind)
    }

    override fun toJson(writer: JsonWriter, value: CurrentConditions?) {
        // A null top-level value throws, so writing JSON null needs nullSafe() on this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whatever order they were read
        // in.
        writer?.beginObject()
        writer?.name("avgBaseDepthMin")
        nullableLengthAdapter.toJson(writer, value?.avgBaseDepthMin)
        writer?.name("avgBaseDepthMax")
        nullableLengthAdapter.toJson(writer, value?.avgBaseDepthMax)
        writer?.name("surfaceCondition")
        nullableStringAdapter.toJson(writer, value?.surfaceCondition)
        writer?.name("currentTemp")
        nullableTemperatureAdapter.toJson(writer, value?.currentTemp)
        writer?.name("highTemp")
        nullableTemperatureAdapter.toJson(writer, value?.highTemp)
        writer?.name("lowTemp")
        nullableTemperatureAdapter.toJson(writer, value?.lowTemp)
        writer?.name("skies")
        nullableConditionIconAdapter.toJson(writer, value?.skies)
        writer?.name("wind")
        nullableWindAdapter.toJson(writer, value?.wind)
        writer?.endObject()
    }
}
