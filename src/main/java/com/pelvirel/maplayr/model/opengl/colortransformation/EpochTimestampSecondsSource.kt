/*
 * Supplies epoch time in seconds as a Double through a callable, parcelable sealed interface.
 * Fixed returns its stored value, while Current reads the system clock on each call. Fixed parcels
 * its one double, and Current writes nothing because its creator returns the singleton.
 */
package com.pelvirel.maplayr.model.opengl.colortransformation

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

/**
 * A source for the epoch time in seconds as [Double].
 */
sealed interface EpochTimestampSecondsSource : () -> Double, Parcelable {
    /**
     * Fixed [EpochTimestampSecondsSource] which always holds the same time.
     *
     * @property epochTimestampSeconds Fixed time to holds (in seconds).
     */
    data class Fixed(val epochTimestampSeconds: Double) : EpochTimestampSecondsSource {
        /**
         * Reads exactly one double, matching the single write in writeToParcel, so the two must
         * change together.
         */
        private constructor(parcel: Parcel) : this(parcel.readDouble())

        override fun invoke() = epochTimestampSeconds

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(epochTimestampSeconds)
        }

        companion object CREATOR : Parcelable.Creator<Fixed> {
            override fun createFromParcel(parcel: Parcel) = Fixed(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Fixed>(size)
        }
    }

    /**
     * Current [EpochTimestampSecondsSource].
     */
    object Current : EpochTimestampSecondsSource {
        /**
         * Truncates to whole seconds before converting, so 1500 ms yields 1.0 and the result never
         * has a fraction.
         */
        override fun invoke() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toDouble()

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR = object : Parcelable.Creator<Current> {
            override fun createFromParcel(parcel: Parcel) = Current

            override fun newArray(size: Int) = arrayOfNulls<Current>(size)
        }
    }
}
