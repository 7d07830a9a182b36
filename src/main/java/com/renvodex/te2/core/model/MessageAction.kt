/*
 * Describes one button of an in-app message: its action, label, target, link id and navigation
 * value. It is read from JSON by a Moshi-generated adapter and parcelled field by field.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * A button of an in-app message: what it does and where it leads.
 */
@JsonClass(generateAdapter = true)
data class MessageAction(
        var action: String? = null,
        var label: String? = null,
        var target: String? = null,
        var linkId: Int = 0,
        var appNav: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(action)
        writeString(label)
        writeString(target)
        writeInt(linkId)
        writeString(appNav)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageAction> {
            // Arguments are read in constructor order, which is also the write order in
            // writeToParcel; changing one side alone shifts every later field.
            override fun createFromParcel(source: Parcel) = MessageAction(source.readString(),
                    source.readString(), source.readString(), source.readInt(), source.readString())

            override fun newArray(size: Int): Array<MessageAction?> = arrayOfNulls(size)
        }
    }
}
