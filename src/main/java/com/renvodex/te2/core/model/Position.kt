package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable


/**
 * A point on the venue map.
 */
data class Position(var x: Double = 0.0, var y: Double = 0.0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(x)
        writeDouble(y)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Position> {
        override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel) = Position(source.readDouble(), source.readDouble())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = Creator()
    }
}
