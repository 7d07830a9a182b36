/*
 * Converts MountainConditions to and from Moshi JSON objects, using child adapters that are
 * fetched from the Moshi instance once at construction. fromJson walks the object's keys and
 * matches each one against a fixed name table by index. It stores each decoded value in a local
 * and keeps a bitmask of which defaulted parameters were actually supplied. It then builds the
 * result through the class's synthetic defaults constructor, which is found by reflection on first
 * use and then cached. toJson writes all twelve fields in a fixed order.
 */
package te2.io.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MountainConditionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MountainConditions>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * position of the matched name: trailsOpen is 0 and missingLiftTrailDetails is 11. Inserting a
     * name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trailsOpen", "totalTrails",
        "liftsOpen", "totalLifts", "seasonTotalSnowFall", "recentSnowFall", "currentConditions",
        "oneDayForecast", "twoDayForecast", "threeDayForecast", "snowReport",
        "missingLiftTrailDetails")

    /**
     * One Int? adapter is shared by trailsOpen, totalTrails, liftsOpen and totalLifts, and its
     * string argument plays no part in matching keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "trailsOpen")

    private val nullableLengthAdapter: JsonAdapter<Length?> = moshi.adapter(Length::class.java,
        emptySet(), "seasonTotalSnowFall")

    private val nullableRecentSnowFallAdapter: JsonAdapter<RecentSnowFall?> =
        moshi.adapter(RecentSnowFall::class.java, emptySet(), "recentSnowFall")

    private val nullableCurrentConditionsAdapter: JsonAdapter<CurrentConditions?> =
        moshi.adapter(CurrentConditions::class.java, emptySet(), "currentConditions")

    /**
     * Shared by the one-, two- and three-day forecast fields.
     */
    private val nullableFutureForecastAdapter: JsonAdapter<FutureForecast?> =
        moshi.adapter(FutureForecast::class.java, emptySet(), "oneDayForecast")

    private val nullableSnowReportAdapter: JsonAdapter<SnowReport?> =
        moshi.adapter(SnowReport::class.java, emptySet(), "snowReport")

    /**
     * Built on the primitive type, so a JSON null for missingLiftTrailDetails makes fromJson fail
     * instead of yielding null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "missingLiftTrailDetails")

    @Volatile
    private var constructorRef: Constructor<MountainConditions>? = null

    /**
     * A capacity of 40 fits exactly: 21 chars for GeneratedJsonAdapter(, 18 for MountainConditions
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("MountainConditions").append(')')
        }

    public override fun fromJson(reader: JsonReader): MountainConditions {
        var trailsOpen: Int? = null
        var totalTrails: Int? = null
        var liftsOpen: Int? = null
        var totalLifts: Int? = null
        var seasonTotalSnowFall: Length? = null
        var recentSnowFall: RecentSnowFall? = null
        var currentConditions: CurrentConditions? = null
        var oneDayForecast: FutureForecast? = null
        var twoDayForecast: FutureForecast? = null
        var threeDayForecast: FutureForecast? = null
        var snowReport: SnowReport? = null
        var missingLiftTrailDetails: Boolean = false
        // Starts with every bit set, meaning every parameter takes its declared default. A bit is
        // cleared only when its value is read, and bit 11 stands for missingLiftTrailDetails.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a key that appears twice is decoded twice, so the
            // later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested objects or arrays,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }

                // A JSON null here leaves trailsOpen null, the same result as an absent key.
                0 -> {
                    // trailsOpen
                    trailsOpen = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    // totalTrails
                    totalTrails = nullableIntAdapter.fromJson(reader)
                }

                2 -> {
                    // liftsOpen
                    liftsOpen = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    // totalLifts
                    totalLifts = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    // seasonTotalSnowFall
                    seasonTotalSnowFall = nullableLengthAdapter.fromJson(reader)
                }

                5 -> {
                    // recentSnowFall
                    recentSnowFall = nullableRecentSnowFallAdapter.fromJson(reader)
                }

                6 -> {
                    // currentConditions
                    currentConditions = nullableCurrentConditionsAdapter.fromJson(reader)
                }

                7 -> {
                    // oneDayForecast
                    oneDayForecast = nullableFutureForecastAdapter.fromJson(reader)
                }

                8 -> {
                    // twoDayForecast
                    twoDayForecast = nullableFutureForecastAdapter.fromJson(reader)
                }

                9 -> {
                    // threeDayForecast
                    threeDayForecast = nullableFutureForecastAdapter.fromJson(reader)
                }

                10 -> {
                    // snowReport
                    snowReport = nullableSnowReportAdapter.fromJson(reader)
                }

                11 -> {
                    // missingLiftTrailDetails
                    missingLiftTrailDetails = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("missingLiftTrailDetails",
                            "missingLiftTrailDetails", reader)
                    // 0xfffff7ff is all ones except 0x800 (1 shl 11), so -1 becomes 0xfffff7ff and
                    // the constructor takes the parsed boolean over the declared default. If the
                    // key never appears, the bit stays set.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        // Leaves the reader positioned after this object, so a caller parsing an enclosing
        // structure can continue from there.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MountainConditions> = constructorRef ?:
                MountainConditions::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Length::class.java, RecentSnowFall::class.java,
                CurrentConditions::class.java, FutureForecast::class.java,
                FutureForecast::class.java, FutureForecast::class.java, SnowReport::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        // The arguments follow the declared parameter order, then the mask, then null for the
        // DEFAULT_CONSTRUCTOR_MARKER slot. Reflection wraps anything the constructor throws in an
        // InvocationTargetException.
        return localConstructor.newInstance(
            trailsOpen,
            totalTrails,
            liftsOpen,
            totalLifts,
            seasonTotalSnowFall,
            recentSnowFall,
            currentConditions,
            oneDayForecast,
            twoDayForecast,
            threeDayForecast,
            snowReport,
            missingLiftTrailDetails,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: MountainConditions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, and the writer's serializeNulls setting decides whether a
        // null value is emitted or the pair is dropped.
        writer.beginObject()
        writer.name("trailsOpen")
        nullableIntAdapter.toJson(writer, value.trailsOpen)
        writer.name("totalTrails")
        nullableIntAdapter.toJson(writer, value.totalTrails)
        writer.name("liftsOpen")
        nullableIntAdapter.toJson(writer, value.liftsOpen)
        writer.name("totalLifts")
        nullableIntAdapter.toJson(writer, value.totalLifts)
        writer.name("seasonTotalSnowFall")
        nullableLengthAdapter.toJson(writer, value.seasonTotalSnowFall)
        writer.name("recentSnowFall")
        nullableRecentSnowFallAdapter.toJson(writer, value.recentSnowFall)
        writer.name("currentConditions")
        nullableCurrentConditionsAdapter.toJson(writer, value.currentConditions)
        writer.name("oneDayForecast")
        nullableFutureForecastAdapter.toJson(writer, value.oneDayForecast)
        writer.name("twoDayForecast")
        nullableFutureForecastAdapter.toJson(writer, value.twoDayForecast)
        writer.name("threeDayForecast")
        nullableFutureForecastAdapter.toJson(writer, value.threeDayForecast)
        writer.name("snowReport")
        nullableSnowReportAdapter.toJson(writer, value.snowReport)
        writer.name("missingLiftTrailDetails")
        booleanAdapter.toJson(writer, value.missingLiftTrailDetails)
        writer.endObject()
    }
}
