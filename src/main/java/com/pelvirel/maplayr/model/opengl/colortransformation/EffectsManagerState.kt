/*
 * A parcelable snapshot of the EffectsManager's two mode overrides, either of which may be null.
 * The parcel constructor reads them in the same order that writeToParcel writes them, color
 * transformation first and then lights, so changing one order without the other would swap the
 * values. Each value is read with its own type's class loader.
 */
package com.pelvirel.maplayr.model.opengl.colortransformation

import android.os.Parcel
import android.os.Parcelable

data class EffectsManagerState internal constructor(
    internal val colorTransformationModeOverride: ColorTransformationMode?,
    internal val lightsModeOverride: LightsMode?
) : Parcelable {
    @Suppress("DEPRECATION")
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<ColorTransformationMode>(ColorTransformationMode::class.java.classLoader),
        parcel.readParcelable<LightsMode>(LightsMode::class.java.classLoader)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(colorTransformationModeOverride, flags)
        parcel.writeParcelable(lightsModeOverride, flags)
    }

    companion object CREATOR : Parcelable.Creator<EffectsManagerState> {
        override fun createFromParcel(parcel: Parcel): EffectsManagerState = EffectsManagerState(parcel)

        override fun newArray(size: Int): Array<EffectsManagerState?> = arrayOfNulls(size)
    }
}
