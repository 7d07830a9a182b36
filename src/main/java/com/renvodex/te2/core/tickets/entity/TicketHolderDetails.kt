/*
 * TicketHolderDetails wraps an optional PhotoRef for Parcel transport. writeToParcel writes a 1/0
 * presence int before the photo, and CREATOR reads that int to decide whether to call
 * PhotoRef.CREATOR or return null.
 */
package com.renvodex.te2.core.tickets.entity

import android.os.Parcel
import android.os.Parcelable

data class TicketHolderDetails(
    val photoRef: PhotoRef?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When photoRef is null, this object takes up exactly one int in the parcel.
        if (photoRef != null) {
            parcel.writeInt(1)
            photoRef.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketHolderDetails> = object : Parcelable.Creator<TicketHolderDetails> {
            override fun createFromParcel(parcel: Parcel) =
                TicketHolderDetails(if (parcel.readInt() != 0) PhotoRef.CREATOR.createFromParcel(parcel) else null)

            override fun newArray(size: Int) = arrayOfNulls<TicketHolderDetails>(size)
        }
    }
}
