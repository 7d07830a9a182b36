/*
 * Carries a ticket's description, colour text and optional instructions and terms, and serializes
 * them as four strings in field order.
 */
package com.renvodex.te2.core.tickets.entity

import android.os.Parcel
import android.os.Parcelable

data class Te2Content(val description: String, val ticketColor: String, val instructions: String?, val terms: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Te2Content> = object : Parcelable.Creator<Te2Content> {
            override fun createFromParcel(parcel: Parcel?): Te2Content {
                // description and ticketColor are asserted non-null on read, so a parcel holding
                // null there throws; instructions and terms may read back as null.
                return Te2Content(parcel!!.readString()!!, parcel!!.readString()!!, parcel!!.readString(), parcel!!.readString())
            }

            override fun newArray(size: Int): Array<Te2Content?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(ticketColor)
        dest.writeString(instructions)
        dest.writeString(terms)
    }
}
