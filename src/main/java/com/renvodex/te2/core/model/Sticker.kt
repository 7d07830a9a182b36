/*
 * Holds a sticker's image list and single image, both optional, and makes the sticker Parcelable
 * by hand. Each nullable field is written behind an int presence flag, and the Creator reads flags
 * and values back in the same order, so the two sides must change together.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sticker(
        var images: List<Image>? = null,
        var image: Image? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout is flag 1, then the count, then each image, or just flag 0. For example, two
        // images write 1, 2, image, image.
        images?.let { imgs ->
            parcel.writeInt(1)
            parcel.writeInt(imgs.size)
            imgs.forEach { img -> img.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        image?.let { img ->
            parcel.writeInt(1)
            img.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Sticker> {
        override fun newArray(size: Int) = arrayOfNulls<Sticker>(size)

        override fun createFromParcel(parcel: Parcel): Sticker {
            val imgs: MutableList<Image>? = parcel.run {
                if (readInt() != 0) {
                    // The count read here sizes the list, and each slot reads one Image in order.
                    MutableList(readInt()) { Image.CREATOR.createFromParcel(this) }
                } else {
                    null
                }
            }

            val img: Image? = parcel.run {
                if (readInt() != 0) {
                    Image.CREATOR.createFromParcel(this)
                } else {
                    null
                }
            }

            return Sticker(imgs, img)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> = Creator()
    }
}
