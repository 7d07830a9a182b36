/*
 * Te2Ticket is a data class describing one ticket that can be carried in an Android Parcel.
 * writeToParcel writes its fields in a fixed order, and CREATOR reads them back in that same
 * order. Each nullable nested object is preceded by a 1/0 presence int, and the nested type's own
 * writeToParcel and CREATOR handle its contents. The TicketState annotation restricts ticketState
 * to the six string constants in the companion object.
 */
package com.renvodex.te2.core.tickets.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef

data class Te2Ticket(
    val ticketId: String,
    val orderId: String,
    val productId: String,
    val productDetails: Te2ProductDetails?,
    val purchaseDate: String,
    val barcodeType: String?,
    val barcode: String?,
    @TicketState val ticketState: String,
    val ticketholderName: String?,
    val customerUuid: String,
    val redemptionUrl: String?,
    val usageCount: Int,
    val validity: Te2ValidityWindow?,
    val ticketHolderDetails: TicketHolderDetails?
) : Parcelable {

    /**
     * Parcel stores no field names, so this write order must match createFromParcel exactly.
     * Reordering or adding a write on one side only would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketId)
        parcel.writeString(orderId)
        parcel.writeString(productId)
        // A presence flag of 1 means productDetails' own fields follow, and the reader builds them
        // through Te2ProductDetails.CREATOR. A flag of 0 means nothing follows, and the reader
        // yields null.
        if (productDetails != null) {
            parcel.writeInt(1)
            productDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(purchaseDate)
        // barcodeType, barcode, ticketholderName and redemptionUrl may be null. writeString
        // accepts null and readString returns it, so these fields need no presence flag.
        parcel.writeString(barcodeType)
        parcel.writeString(barcode)
        // The StringDef check runs only at compile time, so any string stored here is written and
        // read back without validation.
        parcel.writeString(ticketState)
        parcel.writeString(ticketholderName)
        parcel.writeString(customerUuid)
        parcel.writeString(redemptionUrl)
        parcel.writeInt(usageCount)
        if (validity != null) {
            parcel.writeInt(1)
            validity.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (ticketHolderDetails != null) {
            parcel.writeInt(1)
            ticketHolderDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PURCHASED = "PURCHASED"
        const val USED = "USED"
        const val IN_USE = "IN_USE"
        const val REVOKED = "REVOKED"
        const val EXPIRED = "EXPIRED"
        const val HIDDEN = "HIDDEN"

        /**
         * SOURCE retention keeps this annotation for lint and compile-time checks only, and it is
         * absent at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(
            PURCHASED,
            USED,
            IN_USE,
            REVOKED,
            EXPIRED,
            HIDDEN
        )
        annotation class TicketState

        @JvmField
        val CREATOR: Parcelable.Creator<Te2Ticket> = object : Parcelable.Creator<Te2Ticket> {
            // The non-null String fields are read with !!, so a parcel holding null in one of
            // those slots throws NullPointerException here.
            override fun createFromParcel(parcel: Parcel) = Te2Ticket(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) Te2ProductDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) Te2ValidityWindow.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TicketHolderDetails.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Te2Ticket>(size)
        }
    }
}
