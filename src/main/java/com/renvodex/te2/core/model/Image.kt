/*
 * An image reference with URL, accessibility text, pixel size and source keys. It is read from
 * JSON through a Moshi-generated adapter and carried across a Parcel by the hand-written
 * writeToParcel and Creator.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
        var url: String? = null,
        var contentDescription: String? = null,
        var height: Int = 0,
        var width: Int = 0,
        var resolution: String? = null,
        var src: String? = null,
        var key: String? = null
) : Parcelable {

    /**
     * Field order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(url)
        writeString(contentDescription)
        writeInt(height)
        writeInt(width)
        writeString(resolution)
        writeString(src)
        writeString(key)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Image> {
        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)

        /**
         * Reads in constructor order, url through key, matching the seven writes in writeToParcel.
         */
        override fun createFromParcel(source: Parcel): Image = Image(source.readString(),
                source.readString(), source.readInt(), source.readInt(), source.readString(),
                source.readString(), source.readString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
