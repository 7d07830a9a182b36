/*
 * Holds an opaque RGB colour as three floats that Android can pass between components through a
 * Parcel.
 */
package com.pelvirel.maplayr.model.color

import android.os.Parcel
import android.os.Parcelable

data class Color3(val r: Float, val g: Float, val b: Float) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Color3> {
        override fun createFromParcel(parcel: Parcel): Color3 {
            return Color3(parcel)
        }

        override fun newArray(size: Int): Array<Color3?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads r, g and b in the same order that writeToParcel writes them. Changing either order
     * swaps channels on the receiving side.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(this.r)
        dest.writeFloat(this.g)
        dest.writeFloat(this.b)
    }
}
