/*
 * Holds a terrain id with its elevation, z-index, two alpha values and a mix color, and implements
 * Parcelable by hand; the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, or every later field is read from the wrong bytes.
 */
package com.pelvirel.maplayr.model.opengl.level

import android.os.Parcel
import android.os.Parcelable

import com.pelvirel.maplayr.model.color.Color4

data class TerrainConfiguration(
    val id: TerrainId,
    val elevationAboveDefaultTerrain: Float,
    val zIndex: Int,
    val alpha: Float,
    val layerAlpha: Float,
    val mixColor: Color4
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(TerrainId::class.java.classLoader) as TerrainId,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readParcelable<Parcelable>(Color4::class.java.classLoader) as Color4
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(id, flags)
        parcel.writeFloat(elevationAboveDefaultTerrain)
        parcel.writeInt(zIndex)
        parcel.writeFloat(alpha)
        parcel.writeFloat(layerAlpha)
        parcel.writeParcelable(mixColor, flags)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Android looks up by name.
     */
    companion object CREATOR : Parcelable.Creator<TerrainConfiguration> {
        override fun createFromParcel(parcel: Parcel): TerrainConfiguration {
            return TerrainConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<TerrainConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
