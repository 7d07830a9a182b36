package com.pelvirel.maplayr.model.geometry.vector

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.sqrt

/**
 * A two-dimensional vector of floats, used for positions and offsets in world and screen space.
 */
data class Vector2(val x: Float, val y: Float) : Parcelable {
    private constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat())

    operator fun plus(other: Vector2) = Vector2(x + other.x, y + other.y)

    /** Adds the x and y parts of a three-dimensional vector; its z is dropped. */
    operator fun plus(other: Vector3) = Vector2(x + other.x, y + other.y)

    operator fun minus(other: Vector2) = Vector2(x - other.x, y - other.y)

    /** Subtracts the x and y parts of a three-dimensional vector; its z is dropped. */
    operator fun minus(other: Vector3) = Vector2(x - other.x, y - other.y)

    operator fun times(factor: Float) = Vector2(x * factor, y * factor)

    operator fun div(divisor: Float) = Vector2(x / divisor, y / divisor)

    operator fun unaryMinus() = Vector2(-x, -y)

    val length: Float
        get() = sqrt(x * x + y * y)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Vector2> {
        override fun createFromParcel(parcel: Parcel): Vector2 = Vector2(parcel)

        override fun newArray(size: Int): Array<Vector2?> = arrayOfNulls(size)
    }
}

/**
 * The z part of the cross product of the two vectors taken as lying in the xy plane; zero when they
 * are parallel.
 */
infix fun Vector2.cross(other: Vector2): Float = x * other.y - y * other.x
