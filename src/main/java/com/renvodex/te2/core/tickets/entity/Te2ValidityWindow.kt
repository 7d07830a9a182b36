/*
 * Te2ValidityWindow holds a ticket's validity period and copies it through a Parcel, with CREATOR
 * mirroring the write order. All dates are strings except maxDate, a java.util.Date sent by Java
 * serialization. Each nullable Boolean takes one or two ints: a presence flag, then the value only
 * if the flag is set.
 */
package com.renvodex.te2.core.tickets.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Te2ValidityWindow(
    val startDate: String?,
    val endDate: String?,
    var maxDate: Date?,
    val startDateTime: String?,
    val endDateTime: String?,
    val isEvent: Boolean? = false,
    val datesFinalized: Boolean? = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // A null maxDate is serialized as null, readSerializable returns null for it, and the cast
        // to Date? accepts that.
        parcel.writeSerializable(maxDate)
        parcel.writeString(startDateTime)
        parcel.writeString(endDateTime)
        // For example, isEvent = true writes 1,1, false writes 1,0, and null writes a single 0.
        // The reader consumes the second int only after seeing a nonzero first int.
        isEvent?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        datesFinalized?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Te2ValidityWindow> = object : Parcelable.Creator<Te2ValidityWindow> {
            override fun createFromParcel(parcel: Parcel) = Te2ValidityWindow(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Te2ValidityWindow>(size)
        }
    }
}
