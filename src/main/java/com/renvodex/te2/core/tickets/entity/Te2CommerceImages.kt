/*
 * Describes one commerce image by key, pixel height and width, source and a resolution name, and
 * flattens it into a Parcel. writeToParcel emits a string, two ints and two strings, and CREATOR
 * reads that same sequence back, so both sides must change together.
 */
package com.renvodex.te2.core.tickets.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef

data class Te2CommerceImages(val key: String,
                             val height: Int,
                             val width: Int,
                             val src: String,
                             @ResolutionName val resolution: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Te2CommerceImages> = object : Parcelable.Creator<Te2CommerceImages> {
            override fun createFromParcel(parcel: Parcel?): Te2CommerceImages {
                // Height is read before width, which matches writeToParcel; swapping the order on
                // either side would silently exchange the two dimensions.
                return Te2CommerceImages(parcel!!.readString()!!, parcel!!.readInt(), parcel!!.readInt(), parcel!!.readString()!!, parcel!!.readString()!!)
            }

            override fun newArray(size: Int): Array<Te2CommerceImages?> {
                return arrayOfNulls(size)
            }

        }
        const val MDPI = "MDPI"
        const val HDPI = "HDPI"
        const val XHDPI = "XHDPI"
        const val XXHDPI = "XXHDPI"
        const val XXXHDPI = "XXXHDPI"

        /**
         * This is a source-retained lint check only: resolution is still any String at runtime and
         * passes through the parcel unchecked.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(MDPI, HDPI, XHDPI, XXHDPI, XXXHDPI)
        annotation class ResolutionName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(height)
        dest.writeInt(width)
        dest.writeString(src)
        dest.writeString(resolution)
    }
}
