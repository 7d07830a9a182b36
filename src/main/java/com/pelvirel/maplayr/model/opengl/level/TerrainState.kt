/*
 * Carries the shown building and level through a Parcel, so TerrainManager.restoreState can show
 * them again.
 */
package com.pelvirel.maplayr.model.opengl.level

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.model.map.Building
import com.pelvirel.maplayr.model.map.Level

/**
 * The level shown when the view's state was saved, if any, with its building.
 */
data class TerrainState(val building: Building?, val level: Level?) : Parcelable {
    /**
     * Reads building, then level, in the order writeToParcel writes them; the two orders must
     * change together or the fields swap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Building>(Building::class.java.classLoader),
        parcel.readParcelable<Level>(Level::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(building, flags)
        parcel.writeParcelable(level, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Android's Parcelable contract needs this CREATOR to rebuild the state from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TerrainState> {
        override fun createFromParcel(parcel: Parcel): TerrainState = TerrainState(parcel)

        override fun newArray(size: Int): Array<TerrainState?> = arrayOfNulls(size)
    }
}
