/*
 * Supplies a Calendar on demand as a parcelable function. System builds a fresh calendar for the
 * current moment in its time zone, while Fixed always returns one stored calendar. Each variant
 * parcels only what it needs to rebuild itself: the zone ID or the serialized calendar.
 */
package com.pelvirel.maplayr.model.opengl.colortransformation

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.TimeZone

sealed interface CalendarSource : () -> Calendar, Parcelable {
    data class System(val timeZone: TimeZone = TimeZone.getDefault()) : CalendarSource {
        // The time zone is parcelled by its ID
        private constructor(parcel: Parcel) : this(TimeZone.getTimeZone(parcel.readString()))

        /**
         * Each call reads the current clock, so successive results advance with time.
         */
        override fun invoke(): Calendar = Calendar.getInstance(timeZone)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(timeZone.id)
        }

        companion object CREATOR : Parcelable.Creator<System> {
            override fun createFromParcel(parcel: Parcel): System = System(parcel)

            override fun newArray(size: Int): Array<System?> = arrayOfNulls(size)
        }
    }

    @Suppress("DEPRECATION")
    data class Fixed(val calendar: Calendar) : CalendarSource {
        /**
         * If the parcel holds no Calendar, the cast yields null and the !! throws a
         * NullPointerException.
         */
        private constructor(parcel: Parcel) : this((parcel.readSerializable() as? Calendar)!!)

        /**
         * Returns the same mutable instance on every call, so changes made by a caller show up in
         * later results.
         */
        override fun invoke(): Calendar = calendar

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(calendar)
        }

        companion object CREATOR : Parcelable.Creator<Fixed> {
            override fun createFromParcel(parcel: Parcel): Fixed = Fixed(parcel)

            override fun newArray(size: Int): Array<Fixed?> = arrayOfNulls(size)
        }
    }
}
