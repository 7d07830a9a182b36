/*
 * Holds an icon's nullable id and content description, which Moshi can build from JSON and Android
 * can pass through a Parcel. writeToParcel and createFromParcel must keep the same field order, id
 * first and then contentDescription, or the two values come back swapped.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(var id: String? = null, var contentDescription: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(contentDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Icon> {

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): Icon {
            return Icon(source.readString(), source.readString())
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = Creator()
    }
}
