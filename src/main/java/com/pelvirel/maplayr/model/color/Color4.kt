/*
 * Holds an RGBA colour as four floats, with alpha defaulting to 1. It can be built from channel
 * values, an Android colour int, an RGB colour plus alpha, or a Parcel, and offers per-channel
 * addition and subtraction.
 */
package com.pelvirel.maplayr.model.color

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class Color4(val r: Float, val g: Float, val b: Float, val a: Float = 1f): Parcelable {
    companion object CREATOR : Parcelable.Creator<Color4> {
        override fun createFromParcel(parcel: Parcel): Color4 {
            return Color4(parcel)
        }

        override fun newArray(size: Int): Array<Color4?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Creates a [Color4] from an [Int] as used in Android.
     */
    constructor(androidColorInt: Int): this(
        Color.red(androidColorInt) / 255f,
        Color.green(androidColorInt) / 255f,
        Color.blue(androidColorInt) / 255f,
        Color.alpha(androidColorInt) / 255f
    )

    /**
     * Reads the four channels in the order writeToParcel writes them, so alpha survives the round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    /**
     * Computed once at construction in r, g, b, a order. Copying with new channels produces a
     * matching array.
     */
    val asFloatArray: FloatArray = floatArrayOf(r, g, b, a)

    constructor(rgb: Color3, a: Float) : this(rgb.r, rgb.g, rgb.b, a)

    val rgb: Color3 = Color3(r, g, b)

    override fun describeContents(): Int = 0

    /**
     * Subtracts each channel independently with no clamping, so results can leave 0..1. For
     * example, alpha 0.2 minus alpha 0.5 gives -0.3.
     */
    operator fun minus(other: Color4): Color4 = Color4(
        r - other.r,
        g - other.g,
        b - other.b,
        a - other.a
    )

    operator fun plus(other: Color4): Color4 = Color4(
        r + other.r,
        g + other.g,
        b + other.b,
        a + other.a
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(this.r)
        parcel.writeFloat(this.g)
        parcel.writeFloat(this.b)
        parcel.writeFloat(this.a)
    }
}
