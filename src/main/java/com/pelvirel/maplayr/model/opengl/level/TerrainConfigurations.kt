/*
 * Wraps a master elevation and a list of TerrainConfiguration values as a Parcelable, writing the
 * float first and then the typed list, which the Parcel constructor reads back in that same order.
 */
package com.pelvirel.maplayr.model.opengl.level

import android.os.Parcel
import android.os.Parcelable

data class TerrainConfigurations(
        val masterElevation: Float,
        val terrainConfigurations: List<TerrainConfiguration>
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.createTypedArrayList(TerrainConfiguration.CREATOR)!!.toList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(masterElevation)
        parcel.writeTypedList(terrainConfigurations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TerrainConfigurations> {
        override fun createFromParcel(parcel: Parcel): TerrainConfigurations {
            return TerrainConfigurations(parcel)
        }

        override fun newArray(size: Int): Array<TerrainConfigurations?> {
            return arrayOfNulls(size)
        }
    }
}
