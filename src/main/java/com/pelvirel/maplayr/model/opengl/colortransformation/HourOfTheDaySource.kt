package com.pelvirel.maplayr.model.opengl.colortransformation

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

/**
 * A source for the hour of the day as [Float].
 */
sealed interface HourOfTheDaySource : () -> Float, Parcelable {
    /**
     * Fixed [HourOfTheDaySource] which always holds the same hour.
     *
     * @property hourOfTheDay The hour to hold.
     */
    data class Fixed(val hourOfTheDay: Float) : HourOfTheDaySource {
        private constructor(parcel: Parcel) : this(parcel.readFloat())

        override fun invoke() = hourOfTheDay

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(hourOfTheDay)
        }

        companion object CREATOR : Parcelable.Creator<Fixed> {
            override fun createFromParcel(parcel: Parcel) = Fixed(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Fixed>(size)
        }
    }

    /**
     * [HourOfTheDaySource] based on the system time.
     *
     * @property calendarSource Source to get the calendar we use to compute the hour from.
     */
    data class System(
        private val calendarSource: CalendarSource = CalendarSource.System()
    ) : HourOfTheDaySource {
        /**
         * The cast makes unparcelling fail if no calendar source was written, rather than holding
         * a null source.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readParcelable<CalendarSource>(CalendarSource::class.java.classLoader) as CalendarSource
        )

        /**
         * Fractional hour from hour, minute and second, e.g. 14:30:36 gives 14 + 30/60 + 36/3600 =
         * 14.51. Milliseconds are ignored, and the result stays below 24.
         */
        override fun invoke(): Float =
            calendarSource().run {
                get(Calendar.HOUR_OF_DAY).toFloat() +
                        get(
                            Calendar.MINUTE
                        ).toFloat() / 60f +
                        get(Calendar.SECOND).toFloat() /
                        3600f
            }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Flags are passed on so the nested source gets the same parcelling context as this
            // one.
            parcel.writeParcelable(calendarSource, flags)
        }

        companion object CREATOR : Parcelable.Creator<System> {
            override fun createFromParcel(parcel: Parcel) = System(parcel)

            override fun newArray(size: Int) = arrayOfNulls<System>(size)
        }
    }
}
