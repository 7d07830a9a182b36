/*
 * Decides whether something applies to the current map view frame, and lets that rule be carried
 * in an Android Parcel. Circle applies when the frame's mapSpan is no larger than its diameter,
 * and Always applies to every frame. Circle writes one double and Always writes nothing, and each
 * is rebuilt by its own CREATOR.
 */
package com.pelvirel.maplayr.model.map

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.MapViewFrameContext

abstract class InfluenceSpan : Parcelable {
    abstract fun isInfluential(mapViewFrameContext: MapViewFrameContext): Boolean

    /**
     * The comparison is inclusive. With a diameter of 500, a mapSpan of 400 or 500 gives true and
     * 600 gives false.
     */
    data class Circle(val diameter: Double) : InfluenceSpan() {
        /**
         * Naming the companion CREATOR gives Parcelable the static field it looks up. It reads
         * back the single double that writeToParcel writes.
         */
        companion object CREATOR : Parcelable.Creator<Circle> {
            override fun createFromParcel(parcel: Parcel): Circle {
                return Circle(parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Circle?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun isInfluential(mapViewFrameContext: MapViewFrameContext): Boolean {
            return mapViewFrameContext.mapSpan <= diameter
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(diameter)
        }
    }

    object Always : InfluenceSpan() {
        override fun describeContents(): Int {
            return 0
        }

        override fun isInfluential(mapViewFrameContext: MapViewFrameContext): Boolean {
            return true
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        @JvmField
        val CREATOR: Parcelable.Creator<Always> = object : Parcelable.Creator<Always> {
            override fun createFromParcel(parcel: Parcel): Always {
                return Always
            }

            override fun newArray(size: Int): Array<Always?> {
                return arrayOfNulls(size)
            }
        }
    }
}
