package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * A geographic point: latitude, longitude and the horizontal accuracy of the fix in metres.
 */
@JsonClass(generateAdapter = true)
class Location(latitude: Double = 0.0, longitude: Double = 0.0, accuracy: Float = 0f) : Parcelable {

    var lat: Double = latitude
    var lon: Double = longitude
    var horizontalAccuracy: Float = accuracy

    // the tracker's geofence events read the point under the names it is built with
    val latitude get() = lat
    val longitude get() = lon
    val accuracy get() = horizontalAccuracy

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(lat)
        writeDouble(lon)
        writeFloat(horizontalAccuracy)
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
