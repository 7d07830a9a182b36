/*
 * Bundles a map view's camera, terrain, building and effects-manager states into one Parcelable,
 * each nested as its own Parcelable and restored with its own class loader.
 */
package com.pelvirel.maplayr.model.state

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.model.opengl.building.BuildingState
import com.pelvirel.maplayr.model.opengl.colortransformation.EffectsManagerState
import com.pelvirel.maplayr.model.opengl.level.TerrainState

/**
 * Every component is non-null; the reading constructor casts each nested read to its type and
 * throws if a null comes back.
 */
data class MapViewState(
    val cameraPositionState: CameraPositionState,
    val terrainState: TerrainState,
    val buildingState: BuildingState,
    val effectsManagerState: EffectsManagerState
) : Parcelable {
    // Implement Parcelable
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CameraPositionState>(CameraPositionState::class.java.classLoader) as CameraPositionState,
        parcel.readParcelable<TerrainState>(TerrainState::class.java.classLoader) as TerrainState,
        parcel.readParcelable<BuildingState>(BuildingState::class.java.classLoader) as BuildingState,
        parcel.readParcelable<EffectsManagerState>(EffectsManagerState::class.java.classLoader) as EffectsManagerState
    )

    /**
     * Reports no special content such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reading constructor exactly, because Parcel data is read back by
     * position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cameraPositionState, flags)
        parcel.writeParcelable(terrainState, flags)
        parcel.writeParcelable(buildingState, flags)
        parcel.writeParcelable(effectsManagerState, flags)
    }

    /**
     * Required by Android's Parcelable contract to recreate instances and typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<MapViewState> {
        override fun createFromParcel(parcel: Parcel): MapViewState {
            return MapViewState(parcel)
        }

        override fun newArray(size: Int): Array<MapViewState?> {
            return arrayOfNulls(size)
        }
    }
}
