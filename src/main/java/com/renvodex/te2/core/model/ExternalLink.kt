package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable


/**
 * A link from a point of interest to an outside page.
 */
data class ExternalLink(var label: String? = null, var url: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalLink> {
            override fun createFromParcel(source: Parcel) = ExternalLink(source.readString(), source.readString())
            override fun newArray(size: Int): Array<ExternalLink?> = arrayOfNulls(size)
        }
    }
}
