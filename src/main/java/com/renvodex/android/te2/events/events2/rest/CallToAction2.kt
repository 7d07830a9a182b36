/*
 * Holds the optional label, link, title, menuId and appNav strings of a call to action, which
 * Moshi builds from JSON and Android can pass between components as a Parcelable. writeToParcel
 * writes the five strings in declaration order, and Creator.createFromParcel reads them back in
 * that same order to fill the constructor, so any field added or moved must change in both places
 * at once.
 */
package com.renvodex.android.te2.events.events2.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallToAction2(
        val label: String?,
        val link: String?,
        val title: String?,
        val menuId: String?,
        val appNav: String?
): Parcelable{
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CallToAction2> = Creator()
        }

        class Creator : Parcelable.Creator<CallToAction2> {
                override fun createFromParcel(source: Parcel): CallToAction2 = CallToAction2(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())

                override fun newArray(size: Int): Array<CallToAction2?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * The order of these writes must match the order of the constructor arguments in
         * createFromParcel; a null field is written as a null string and read back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(link)
                parcel.writeString(title)
                parcel.writeString(menuId)
                parcel.writeString(appNav)
        }

}
