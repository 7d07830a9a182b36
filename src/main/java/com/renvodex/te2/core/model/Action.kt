/*
 * Holds a module name and an optional string-to-string option map, serialized to JSON by a
 * generated Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must use the same field order: the module string, a presence flag for options, then the
 * map size and its key/value pairs.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class Action(
    var module: String? = null,
    var options: MutableMap<String, String>? = null
): Parcelable {
    /**
     * Null when options is null or has no "appNav" key.
     */
    val appNav: String?
        get() = options?.get(APP_NAV_KEY)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(module)
        // The flag 0 marks a null map, so it reads back as null and not as an empty map. An empty
        // map writes 1 followed by size 0.
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options!!.size)
            for (entry in options!!.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Action> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(`in`: Parcel): Action {
                val module1 = `in`.readString()
                // The reads must follow writeToParcel's order exactly, or every later value
                // shifts.
                val options1: MutableMap<String, String>? = if (`in`.readInt() != 0) {
                    val options1Size = `in`.readInt()
                    // Entries are stored as read, nulls included
                    val _options = LinkedHashMap<String?, String?>(options1Size)

                    var i = 0
                    while (i < options1Size) {
                        val key = `in`.readString()
                        val value = `in`.readString()
                        _options[key] = value
                        i++
                    }
                    _options as MutableMap<String, String>
                } else {
                    null
                }
                return Action(module1, options1)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }

        const val APP_NAV_KEY = "appNav"
    }
}
