package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass


/**
 * A geographic point: latitude, longitude and the accuracy of the fix in metres.
 */
@JsonClass(generateAdapter = true)
data class Location(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var accuracy: Float = 0f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(latitude)
        writeDouble(longitude)
        writeFloat(accuracy)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Location> {
        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel) =
                Location(source.readDouble(), source.readDouble(), source.readFloat())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
