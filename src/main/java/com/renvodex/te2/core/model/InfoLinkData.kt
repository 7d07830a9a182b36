/*
 * Holds a link's id, label and optional url, and lets Android pass it between components through a
 * Parcel by writing and reading the three strings in the same order.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

data class InfoLinkData(
        var id: String = "",
        var label: String = "",
        var url: String? = null
) : Parcelable {

    /**
     * The write order of id, label, url must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InfoLinkData> {
        override fun createFromParcel(`in`: Parcel): InfoLinkData {
            // The !! on id and label throws if the parcel holds null there, while url may be null.
            return InfoLinkData(`in`.readString()!!, `in`.readString()!!, `in`.readString())
        }

        override fun newArray(size: Int): Array<InfoLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<InfoLinkData> = Creator()
    }
}
