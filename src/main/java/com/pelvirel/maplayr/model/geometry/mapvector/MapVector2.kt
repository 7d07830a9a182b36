package com.pelvirel.maplayr.model.geometry.mapvector

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.sqrt

/**
 * Represents a 2-dimensional vector where values are stored as doubles. This is used to describe
 * vectors on the map in map position space.
 */
data class MapVector2(var x: Double, var y: Double) : Parcelable {

    /**
     * Reads x then y, matching the order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    internal val length: Double
        get() = sqrt(x * x + y * y)

    /**
     * The write order must stay in step with the private Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(x)
        parcel.writeDouble(y)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static field that Android needs to recreate the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MapVector2> {

        override fun createFromParcel(parcel: Parcel): MapVector2 = MapVector2(parcel)

        override fun newArray(size: Int): Array<MapVector2?> = arrayOfNulls(size)
    }
}
