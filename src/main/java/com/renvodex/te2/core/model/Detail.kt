/*
 * Holds a detail record with optional images and search terms and moves it through Android
 * Parcels. writeToParcel and Creator.createFromParcel must keep the same field order: three
 * strings, an images presence flag with count and items, then the string list.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

class Detail (var id: String?,
                var label: String?,
                var description: String?,
                var images: List<Image>?,
                val searchTermList: List<String>?
) : Parcelable {


    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = Creator()
    }

    class Creator : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            val id = parcel.readString()
            val label = parcel.readString()
            val description = parcel.readString()
            // Flag 0 means a null list; otherwise a count follows, e.g. two images are stored as
            // 1, 2, then each Image's own fields.
            val images: List<Image>? = parcel.run {
                if (readInt() != 0) {
                    val n = readInt()
                    val list = ArrayList<Image>(n)
                    var i = 0
                    while (i < n) {
                        list.add(Image.CREATOR.createFromParcel(this))
                        i++
                    }
                    list
                } else {
                    null
                }
            }
            // createStringArrayList returns null when writeStringList stored a null list.
            val searchTermList: List<String>? = parcel.createStringArrayList()

            return Detail(id, label, description, images, searchTermList)
        }

        override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(description)

        // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
        images?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, 0) }
        } ?: let {
            dest.writeInt(0)
        }

        dest.writeStringList(searchTermList)
    }
}
