/*
 * Models a point of interest with its texts, images, status, tags, products, map position and
 * geographic location. It is read from JSON by a Moshi-generated adapter and carried across a
 * Parcel. writeToParcel writes the constructor fields in declaration order and then menus, and
 * Creator reads them back positionally in that order and sets menus afterwards. The companion and
 * top-level helpers turn the free-text operationalStatus into the OperationalStatus enum.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * A point of interest of the venue: a ride, a restaurant, a shop, a service.
 */
@JsonClass(generateAdapter = true)
data class Poi(
        var id: String,
        var name: String? = null,
        var type: String? = null,
        var markerIcon: Icon? = null,
        var image: Image? = null,
        var description: String? = null,
        var label: String? = null,
        var subtitle: String? = null,
        var status: Status? = null,
        var externalLink: ExternalLink? = null,
        var idMap: Map<*, *>? = null,
        var beacons: List<BeaconInfo> = emptyList(),
        var technologies: List<LocationTechnology> = emptyList(),
        var images: List<Image> = emptyList(),
        var thumbnailImages: List<Image> = emptyList(),
        var action: Action? = null,
        var products: List<Product> = emptyList(),
        var associatedPois: List<String> = emptyList(),
        var details: List<Detail> = emptyList(),
        var tags: MutableList<Tag> = mutableListOf(),
        var position: Position? = null,
        var location: Location? = null,
        var menuUrl: String? = null,
        var layoutType: String? = null,
        var sticker: Sticker? = null,
        var operationalStatus: String? = null
) : Parcelable {

    /**
     * Declared outside the primary constructor, so it is left out of the data class equals,
     * hashCode, toString and copy, and has to be set separately after construction.
     */
    var menus: List<Menu>? = null

    /**
     * NONE is what the conversion helpers return for missing or unrecognised status text.
     */
    enum class OperationalStatus { OPEN, CLOSED, DOWN, NONE }

    /**
     * Strings go through writeString and every other field goes through writeValue, which tags
     * each value with its kind so that readValue can rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(type)
        writeValue(markerIcon)
        writeValue(image)
        writeString(description)
        writeString(label)
        writeString(subtitle)
        writeValue(status)
        writeValue(externalLink)
        writeValue(idMap)
        writeValue(beacons)
        writeValue(technologies)
        writeValue(images)
        writeValue(thumbnailImages)
        writeValue(action)
        writeValue(products)
        writeValue(associatedPois)
        writeValue(details)
        writeValue(tags)
        writeValue(position)
        writeValue(location)
        writeString(menuUrl)
        writeString(layoutType)
        writeValue(sticker)
        // Kept as text; getOperationalStatusEnum or operationalStatusEnum turns it into the enum
        // when needed.
        writeString(operationalStatus)
        // Written last because it is not a constructor argument; createFromParcel reads it after
        // building the Poi.
        writeValue(menus)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Poi> {
        override fun newArray(size: Int): Array<Poi?> = arrayOfNulls(size)

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): Poi {
            // Nested Parcelable values need a class loader that can find their classes, and Poi's
            // own loader is used for every field.
            val loader = Poi::class.java.classLoader
            // id is the only non-null String parameter, hence the !!, and a null read there throws
            // a NullPointerException.
            return Poi(source.readString()!!, source.readString(), source.readString(),
                    source.readValue(loader) as Icon?, source.readValue(loader) as Image?,
                    source.readString(), source.readString(), source.readString(),
                    source.readValue(loader) as Status?, source.readValue(loader) as ExternalLink?,
                    source.readValue(loader) as Map<*, *>?, source.readValue(loader) as List<BeaconInfo>,
                    source.readValue(loader) as List<LocationTechnology>, source.readValue(loader) as List<Image>,
                    source.readValue(loader) as List<Image>, source.readValue(loader) as Action?,
                    source.readValue(loader) as List<Product>, source.readValue(loader) as List<String>,
                    source.readValue(loader) as List<Detail>, source.readValue(loader) as MutableList<Tag>,
                    source.readValue(loader) as Position?, source.readValue(loader) as Location?,
                    source.readString(), source.readString(), source.readValue(loader) as Sticker?,
                    source.readString()).also { it.menus = source.readValue(loader) as List<Menu>? }
        }
    }

    /**
     * getOperationalStatusEnum matches by enum name, ignoring case: "open" gives OPEN, "Down"
     * gives DOWN, and null or any unknown text gives NONE.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Poi> = Creator()

        /** The operational status text of the back end as an enum; NONE when it is none that is known. */
        @JvmStatic
        fun getOperationalStatusEnum(operationalStatus: String?): OperationalStatus =
                OperationalStatus.values().firstOrNull { it.name.equals(operationalStatus, ignoreCase = true) }
                        ?: OperationalStatus.NONE
    }
}

/**
 * The operational status that the back end gives as text, as an enum; NONE when it gives none that is known.
 */
fun operationalStatusEnum(poi: Poi): Poi.OperationalStatus =
        Poi.OperationalStatus.values().firstOrNull { it.name.equals(poi.operationalStatus, ignoreCase = true) }
                ?: Poi.OperationalStatus.NONE

/**
 * Whether the back end reports a wait time for this point of interest (a negative one means none).
 */
fun Poi.hasWaitTime(): Boolean = status != null && status!!.waitTime > -1
