/*
 * Holds a photo reference of vendor, optional island and filename, and moves it through an Android
 * Parcel as three strings written and read back in that same order.
 */
package com.renvodex.te2.core.tickets.entity

import android.os.Parcel
import android.os.Parcelable

data class PhotoRef(val vendor: String, val island: String?, val filename: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoRef> = object : Parcelable.Creator<PhotoRef> {
            override fun createFromParcel(parcel: Parcel?): PhotoRef {
                // The reads must follow the write order. A null vendor or filename in the parcel
                // throws at the not-null assertions, while island may read back as null.
                return PhotoRef(parcel!!.readString()!!, parcel!!.readString(), parcel!!.readString()!!)
            }

            override fun newArray(size: Int): Array<PhotoRef?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vendor)
        dest.writeString(island)
        dest.writeString(filename)
    }

}
