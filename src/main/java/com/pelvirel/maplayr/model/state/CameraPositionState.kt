/*
 * Holds the camera's position, rotation, tilt and span factor as a Parcelable so it can be written
 * to and rebuilt from an Android Parcel.
 */
package com.pelvirel.maplayr.model.state

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.model.geometry.vector.Vector2

data class CameraPositionState(
    val position: Vector2,
    val rotation: Float,
    val tilt: Float,
    val spanFactor: Float
) : Parcelable {
    // Implement Parcelable
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Vector2>(Vector2::class.java.classLoader) as Vector2,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    /**
     * Reports no special content such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match the reading constructor (position, rotation, tilt, spanFactor); the
        // cast there throws if no position was written.
        parcel.writeParcelable(position, flags)
        parcel.writeFloat(rotation)
        parcel.writeFloat(tilt)
        parcel.writeFloat(spanFactor)
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CameraPositionState> {
        override fun createFromParcel(parcel: Parcel): CameraPositionState {
            return CameraPositionState(parcel)
        }

        override fun newArray(size: Int): Array<CameraPositionState?> {
            return arrayOfNulls(size)
        }
    }
}
