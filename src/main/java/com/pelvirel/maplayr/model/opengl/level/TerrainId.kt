/*
 * Identifies a terrain as either the single Default or an Auxiliary carrying a string id, each
 * with its own Parcelable creator so a parcelled id is restored as the right subtype.
 */
package com.pelvirel.maplayr.model.opengl.level

import android.os.Parcel
import android.os.Parcelable

sealed interface TerrainId : Parcelable {
    object Default : TerrainId {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Default has no state, so nothing is written and reading returns the same singleton.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                return Default
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Auxiliary(val id: String) : TerrainId {
        /**
         * id is never null when written, so !! only fails on data that writeToParcel did not
         * produce.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Auxiliary> {
            override fun createFromParcel(parcel: Parcel): Auxiliary {
                return Auxiliary(parcel)
            }

            override fun newArray(size: Int): Array<Auxiliary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
