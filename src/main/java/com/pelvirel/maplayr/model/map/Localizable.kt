/*
 * Models a display string that is either a single plain value or a map of variants keyed by the
 * JSON object's keys. The companion invoke picks the kind from the shape of one JSON field. Each
 * subclass is Parcelable through its own CREATOR companion, so the parcel keeps the concrete
 * subclass.
 */
package com.pelvirel.maplayr.model.map

import kotlin.collections.Map
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

sealed class Localizable : Parcelable {
    data class Unlocalized(val value: String) : Localizable() {
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Unlocalized> {
            override fun createFromParcel(parcel: Parcel): Unlocalized {
                return Unlocalized(parcel)
            }

            override fun newArray(size: Int): Array<Unlocalized?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each entry in variants is one key and its string value, copied from the JSON object.
     */
    data class Localized(val variants: Map<String, String>) : Localizable() {
        constructor(parcel: Parcel) : this(
            mutableMapOf<String, String>().also {
                // readMap fills the fresh map and relies on the layout that writeMap produces in
                // writeToParcel.
                parcel.readMap(
                    it,
                    String::class.java.classLoader,
                )
            },
        )

        constructor(jsonObject: JSONObject) : this(
            kotlin.run {
                val output = mutableMapOf<String, String>()
                val keys = jsonObject.keys()
                // Walks every key of the object, so every member becomes a variant, whatever the
                // key is.
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value: String = jsonObject.getString(key)

                    output[key] = value
                }

                output
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeMap(variants)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Localized> {
            override fun createFromParcel(parcel: Parcel): Localized {
                return Localized(parcel)
            }

            override fun newArray(size: Int): Array<Localized?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        internal operator fun invoke(jsonValue: JSONObject, paramName: String): Localizable {
            // optJSONObject gives null for a field that is absent or not an object. In that case
            // getString reads the field as a plain value and throws if it is absent. For example,
            // {"name":{"en":"Hall"}} yields Localized({en=Hall}), and {"name":"Hall"} yields
            // Unlocalized("Hall").
            val objectValue = jsonValue.optJSONObject(paramName)

            return if (objectValue != null) {
                Localized(objectValue)
            } else {
                val value: String = jsonValue.getString(paramName)
                Unlocalized(value)
            }
        }
    }
}
