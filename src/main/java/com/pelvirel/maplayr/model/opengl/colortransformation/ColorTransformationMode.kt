/*
 * Turns a map view context, a clock, or nothing at all into a live phase value for a colour
 * transformation. Each mode builds its own live data: a constant, a mapping of the light or dark
 * style, a solar elevation at the centre of the map bounds, or a curve over the hour of the day.
 * The time-based modes hand an interval and a time unit to ChangingLiveData. Every mode is
 * Parcelable, and its writeToParcel writes fields in the same order that its private Parcel
 * constructor reads them back.
 */
package com.pelvirel.maplayr.model.opengl.colortransformation

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.livedata.ChangingLiveData
import com.pelvirel.maplayr.livedata.FixedLiveData
import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.livedata.map
import com.pelvirel.maplayr.livedata.zipWith
import com.pelvirel.maplayr.map
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.opengl.camera.MapViewContext
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

abstract class ColorTransformationMode : Parcelable {

    /**
     * Callers pass in the stream of map contexts, but Fixed and TimeOfDay ignore it. Only
     * SolarAltitude emits null, and it does so while the context is null.
     */
    internal abstract fun getPhaseLiveData(mapViewContextLiveData: LiveData<MapViewContext?>): LiveData<Float?>

    /**
     * Fixed effect phase, independent of the context of the map.
     */
    data class Fixed(
        val phase: Float,
    ) : ColorTransformationMode() {

        private constructor(parcel: Parcel) : this(parcel.readFloat())

        // The phase is the same constant, whatever the map context is.
        override fun getPhaseLiveData(mapViewContextLiveData: LiveData<MapViewContext?>): FixedLiveData<Float> =
            FixedLiveData(phase)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(phase)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Fixed> {

            override fun createFromParcel(parcel: Parcel): Fixed = Fixed(parcel)

            override fun newArray(size: Int): Array<Fixed?> = arrayOfNulls(size)
        }
    }

    /**
     * _Unspecified_, _Light_ and _Dark_ effects phases.
     */
    data class UserInterfaceStyle(
        val unspecified: Float,
        val light: Float,
        val dark: Float,
    ) : ColorTransformationMode() {

        /**
         * Reads unspecified, light and dark in the order writeToParcel writes them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
        )

        override fun getPhaseLiveData(
            mapViewContextLiveData: LiveData<MapViewContext?>,
        ): LiveData<Float> {
            return mapViewContextLiveData.map {
                // A null context, for example before any map context exists, falls back to the
                // unspecified phase, the same as the Unspecified mode.
                when (it?.lightDarkMode) {
                    MapViewContext.LightDarkMode.Light -> light
                    MapViewContext.LightDarkMode.Dark -> dark
                    MapViewContext.LightDarkMode.Unspecified, null -> unspecified
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(unspecified)
            parcel.writeFloat(light)
            parcel.writeFloat(dark)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserInterfaceStyle> {

            override fun createFromParcel(parcel: Parcel): UserInterfaceStyle = UserInterfaceStyle(parcel)

            override fun newArray(size: Int): Array<UserInterfaceStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Phase based on the angle of the sun above (or below) the horizon, in radians, at the centre of the
     * current bounds of the map.
     */
    data class SolarAltitude(
        val minAngle: Float,
        val maxAngle: Float,
        val interval: Long = 30,
        val timeUnit: TimeUnit = TimeUnit.SECONDS,
        val epochTimestampSecondsSource: EpochTimestampSecondsSource = EpochTimestampSecondsSource.Current,
    ) : ColorTransformationMode() {

        /**
         * The time unit is rebuilt from the ordinal written in writeToParcel, so both sides rely
         * on the same TimeUnit enum order.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readLong(),
            TimeUnit.values()[parcel.readInt()],
            parcel.readParcelable<EpochTimestampSecondsSource>(
                EpochTimestampSecondsSource::class.java.classLoader
            ) as EpochTimestampSecondsSource,
        )

        override fun getPhaseLiveData(mapViewContextLiveData: LiveData<MapViewContext?>): LiveData<Float?> {
            // The value from ChangingLiveData is treated as a numeric epoch timestamp in seconds
            // and is paired with the latest map context.
            return ChangingLiveData(interval, timeUnit, epochTimestampSecondsSource)
                .zipWith(mapViewContextLiveData)
                .map { (untypedEpochTimestampSeconds, mapViewContext) ->
                    val epochTimestampSeconds = (untypedEpochTimestampSeconds as Number).toDouble()
                    // While no map context exists the phase is null, not a default value.
                    mapViewContext?.let {
                        val currentAngle = solarElevationAngle(
                            epochTimestampSeconds = epochTimestampSeconds,
                            location = mapViewContext.mapContextImpl.run {
                                // The sun's elevation is taken at the geographic point under the
                                // centre of the current map bounds, converted through the map's
                                // projection.
                                mapProjection.mapPointToGeographic(boundsCentreMapPoint)
                            },
                        ).toFloat()
                        // Maps the angle linearly so that minAngle gives phase 1 and maxAngle
                        // gives phase 0, clamped outside that range. For example, with min -0.1,
                        // max 0.1 and angle 0, (0 + 0.1) / 0.2 = 0.5 gives phase 0.5. An angle of
                        // -0.2 gives -0.5, which is clamped to 0, so the phase is 1.
                        1F - (currentAngle - minAngle).div(maxAngle - minAngle).coerceIn(0F..1F)
                    }
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(minAngle)
            parcel.writeFloat(maxAngle)
            parcel.writeLong(interval)
            parcel.writeInt(timeUnit.ordinal)
            parcel.writeParcelable(epochTimestampSecondsSource, flags)
        }

        override fun describeContents(): Int = 0

        companion object {

            /**
             * Uses a simplified model: the declination follows a yearly cosine, the hour angle
             * comes from the UTC time of day shifted by longitude, and the elevation comes from
             * the usual spherical formula. The result is in radians, in the range -π/2..π/2,
             * matching minAngle and maxAngle.
             */
            fun solarElevationAngle(
                epochTimestampSeconds: Double,
                location: GeographicCoordinate,
            ): Double {
                // This length of a year in seconds is the period of the declination cosine.
                val oneYearInSeconds = 3.155814954E7

                // At the reference timestamp the cosine is 1, so the declination is -23.44
                // degrees. Timestamps before it give a negative remainder, but because the cosine
                // is even the result matches the equivalent positive point in the cycle.
                val declination = Math.toRadians(-23.44) * cos(
                    (epochTimestampSeconds - 1703215680) % oneYearInSeconds / oneYearInSeconds
                            * 2.0 * Math.PI
                )

                val latitude = Math.toRadians(location.latitude)
                val longitude = Math.toRadians(location.longitude)

                val oneDayInSeconds = 24.0 * 60.0 * 60.0

                // The fraction of the UTC day minus 0.5 makes the hour angle zero at 12:00 UTC on
                // longitude 0. For example, 18:00 UTC there gives 0.75 - 0.5 = 0.25, which is π/2,
                // so the cosine term vanishes.
                val hourAngle = (epochTimestampSeconds % oneDayInSeconds / oneDayInSeconds - 0.5)
                    .times(2.0 * Math.PI) + longitude

                // The asin argument is sin(lat)·sin(dec) + cos(lat)·cos(dec)·cos(hourAngle),
                // giving the elevation angle above or below the horizon.
                return asin(
                    (sin(latitude) * sin(declination))
                            + (cos(latitude) * cos(declination)) * cos(hourAngle),
                )
            }

            @Suppress("ObjectPropertyName")
            @JvmField
            val CREATOR: Parcelable.Creator<SolarAltitude> = object : Parcelable.Creator<SolarAltitude> {

                override fun newArray(size: Int): Array<SolarAltitude?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): SolarAltitude = SolarAltitude(parcel)
            }
        }
    }

    /**
     * Phase based on the time of day. Each transition lasts [duration] hours and is centred on the
     * [morning] and [evening] hours of the day, respectively.
     */
    data class TimeOfDay(
        val morning: Float,
        val evening: Float,
        val duration: Float,
        val interval: Long = 30,
        val timeUnit: TimeUnit = TimeUnit.SECONDS,
        val hourOfTheDaySource: HourOfTheDaySource = HourOfTheDaySource.System(),
    ) : ColorTransformationMode() {

        /**
         * Builds the same System hour source as the default, but on a calendar in the given time
         * zone.
         */
        constructor(
            morning: Float,
            evening: Float,
            duration: Float,
            timeZone: TimeZone,
            interval: Long = 30,
            timeUnit: TimeUnit = TimeUnit.SECONDS,
        ) : this(
            morning = morning,
            evening = evening,
            duration = duration,
            interval = interval,
            timeUnit = timeUnit,
            hourOfTheDaySource = HourOfTheDaySource.System(
                calendarSource = CalendarSource.System(
                    timeZone = timeZone
                )
            ),
        )

        /**
         * Reads the fields in writeToParcel order, with the time unit restored from its ordinal.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readLong(),
            TimeUnit.values()[parcel.readInt()],
            parcel.readParcelable<HourOfTheDaySource>(
                HourOfTheDaySource::class.java.classLoader
            ) as HourOfTheDaySource,
        )

        override fun getPhaseLiveData(mapViewContextLiveData: LiveData<MapViewContext?>): ChangingLiveData<Float> {
            // The map context is unused, so the phase depends only on the hour given by the mapped
            // hour source, which is handed to ChangingLiveData with the interval and unit.
            return ChangingLiveData(
                interval,
                timeUnit,
                hourOfTheDaySource.map { hourOfTheDay: Float ->
                    timeOfDayPhase(
                        morning = morning,
                        evening = evening,
                        duration = duration,
                        hourOfTheDay = hourOfTheDay,
                    )
                },
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(morning)
            parcel.writeFloat(evening)
            parcel.writeFloat(duration)
            parcel.writeLong(interval)
            parcel.writeInt(timeUnit.ordinal)
            parcel.writeParcelable(hourOfTheDaySource, flags)
        }

        override fun describeContents(): Int = 0

        companion object {

            /**
             * Returns the contribution of one morning or evening transition to the phase: 0 before the
             * transition, the elapsed part of the transition scaled by the effect multiplier while it
             * runs, and the full effect multiplier after it.
             *
             * @param midpoint Time of day around which the effect is centred.
             * @param duration Total animation duration.
             */
            fun segmentPhase(
                midpoint: Float,
                duration: Float,
                timeOfDay: PartOfDay,
                hourOfTheDay: Float,
            ): Float = run {
                // The start and end are placed duration/2 on either side of the midpoint.
                val start = midpoint - abs(duration).div(2)
                val end = midpoint + abs(duration).div(2)

                when {
                    // While the transition runs, the phase grows linearly toward the multiplier.
                    // For example, with midpoint 7 and duration 2, start is 6 and end is 8; hour
                    // 7.5 gives 1.5 / 2 = 0.75, times -1 for MORNING, which is -0.75. The hour
                    // exactly at end already yields the full multiplier.
                    start < hourOfTheDay && hourOfTheDay <= end -> (hourOfTheDay - start) / duration * timeOfDay.effectMultiplier
                    hourOfTheDay <= start -> 0F
                    else /* end < hour */ -> timeOfDay.effectMultiplier
                }
            }

            /**
             * Adds four segments: yesterday's evening, today's morning, today's evening and
             * tomorrow's morning, so transitions that cross midnight are still counted. For
             * example, with morning 7, evening 19 and duration 2: hour 12 gives +1 - 1 + 0 + 0 =
             * 0; hour 22 gives +1 - 1 + 1 + 0 = 1; hour 3 gives +1 + 0 + 0 + 0 = 1.
             */
            fun timeOfDayPhase(
                morning: Float,
                evening: Float,
                duration: Float,
                hourOfTheDay: Float,
            ): Float {
                val twentyFourHours = 24F
                var phase = 0F

                // Usually contributes a full +1. It is lower only when an evening transition that
                // started the previous day is still running after midnight.
                phase += segmentPhase(
                    midpoint = evening - twentyFourHours,
                    duration = duration,
                    timeOfDay = PartOfDay.EVENING,
                    hourOfTheDay = hourOfTheDay,
                )

                phase += segmentPhase(
                    midpoint = morning,
                    duration = duration,
                    timeOfDay = PartOfDay.MORNING,
                    hourOfTheDay = hourOfTheDay,
                )

                phase += segmentPhase(
                    midpoint = evening,
                    duration = duration,
                    timeOfDay = PartOfDay.EVENING,
                    hourOfTheDay = hourOfTheDay,
                )

                // Usually contributes 0. It is nonzero only when the next morning's transition
                // starts before midnight.
                phase += segmentPhase(
                    midpoint = morning + twentyFourHours,
                    duration = duration,
                    timeOfDay = PartOfDay.MORNING,
                    hourOfTheDay = hourOfTheDay,
                )

                return phase
            }

            /**
             * A morning subtracts what an evening adds, so a finished morning cancels the previous
             * evening and the phase returns to 0 by day.
             */
            enum class PartOfDay(val effectMultiplier: Float) {
                MORNING(-1F),
                EVENING(1F);
            }

            @Suppress("ObjectPropertyName")
            @JvmField
            val CREATOR: Parcelable.Creator<TimeOfDay> = object : Parcelable.Creator<TimeOfDay> {

                override fun newArray(size: Int): Array<TimeOfDay?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): TimeOfDay = TimeOfDay(parcel)
            }
        }
    }
}
