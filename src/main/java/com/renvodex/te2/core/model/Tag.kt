/*
 * A labelled name and value pair with display order, visibility, icons and an action. It is read
 * from JSON by a Moshi-generated adapter and carried across a Parcel in constructor order.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
        var name: String? = null,
        var label: String? = null,
        var value: String? = null,
        var valueLabel: String? = null,
        var displayOrder: String? = null,
        var uiVisible: Boolean = true,
        var icon: Icon? = null,
        var icons: List<Image>? = null,
        var action: Action? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(label)
        writeString(value)
        writeString(valueLabel)
        writeString(displayOrder)
        // The boolean is written as the int 1 or 0, and the reader treats only 1 as true.
        writeInt(if (uiVisible) 1 else 0)
        // writeParcelable records the class name before the object and writes a null marker for
        // null, so readParcelable can rebuild the icon, or null, with the given loader.
        writeParcelable(icon, flags)
        // icons is a list, so it goes through writeValue instead, and null stays null.
        writeValue(icons)
        writeParcelable(action, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Tag> {
        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): Tag {
            val loader = Tag::class.java.classLoader
            return Tag(source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readInt() == 1,
                    source.readParcelable(loader), source.readValue(loader) as List<Image>?,
                    source.readParcelable(loader))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = Creator()
    }
}
