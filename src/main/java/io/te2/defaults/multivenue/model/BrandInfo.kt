/*
 * Holds a main Info block and a list of section Info blocks, and flattens them into a Parcel so a
 * BrandInfo can travel in Android bundles and intents. Info writes its title, then the image
 * count, then each image, then its description. BrandInfo writes its own Info, then a section
 * count, then each section in turn. Reading must consume the fields in exactly this order.
 */
package io.te2.defaults.multivenue.model

import android.os.Parcel
import android.os.Parcelable
import com.renvodex.te2.core.model.Image

data class BrandInfo(val info: Info, val sections: List<Info>) : Parcelable {
    data class Info(
            var title: String? = null,
            var images: List<Image> = listOf(),
            var description: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // The count is written first so createFromParcel knows how many images to read back;
            // for example, two images write 2 and then two parcelables.
            parcel.writeInt(images.size)
            for (image in images) {
                parcel.writeParcelable(image, flags)
            }
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
                override fun createFromParcel(parcel: Parcel): Info {
                    val title = parcel.readString()
                    val count = parcel.readInt()
                    val images = ArrayList<Image>(count)
                    for (index in 0 until count) {
                        // Entries load with Info's class loader, and a null entry fails the
                        // non-null cast.
                        images.add(parcel.readParcelable<Image>(Info::class.java.classLoader) as Image)
                    }
                    val description = parcel.readString()
                    return Info(title, images, description)
                }

                override fun newArray(size: Int): Array<Info?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Info is written inline with no type marker, so the reader calls Info.CREATOR directly
        // rather than readParcelable.
        info.writeToParcel(parcel, 0)
        parcel.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandInfo> = object : Parcelable.Creator<BrandInfo> {
            override fun createFromParcel(parcel: Parcel): BrandInfo {
                // Reads in the order writeToParcel wrote: the main Info, then the section count,
                // then that many sections.
                val info = Info.CREATOR.createFromParcel(parcel)
                val count = parcel.readInt()
                val sections = ArrayList<Info>(count)
                for (index in 0 until count) {
                    sections.add(Info.CREATOR.createFromParcel(parcel))
                }
                return BrandInfo(info, sections)
            }

            override fun newArray(size: Int): Array<BrandInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
