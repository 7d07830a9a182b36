/*
 * A Parcelable holder for the focused buildings, written as a typed list of Building and read back
 * into a set through Building's CREATOR.
 */
package com.pelvirel.maplayr.model.opengl.building

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.model.map.Building

data class BuildingState(val focusedBuildings: Set<Building>) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.run {
                val arrayList = ArrayList<Building>()
                readTypedList(arrayList, Building.CREATOR)
                arrayList
            }.toSet()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(focusedBuildings.toList())
    }

    companion object CREATOR : Parcelable.Creator<BuildingState> {
        override fun createFromParcel(parcel: Parcel) = BuildingState(parcel)

        override fun newArray(size: Int) = arrayOfNulls<BuildingState>(size)
    }

}
