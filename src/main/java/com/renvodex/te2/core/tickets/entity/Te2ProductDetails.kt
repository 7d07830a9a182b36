/*
 * Describes a sellable product: its identifiers, bundle ids, display name, nested content and
 * images, string-coded class, ticket type and barcode format, and optional valid places.
 * writeToParcel flattens it in field order and hands the nested objects to their own writers.
 * CREATOR rebuilds it by reading the same sequence through the nested CREATORs. Lists are stored
 * as a count followed by their elements, and the nullable validPlaces gets a 1/0 presence flag
 * first. Two mock factories build random instances.
 */
package com.renvodex.te2.core.tickets.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import java.util.Random
import java.util.UUID

data class Te2ProductDetails(val id: String,
                             val externalId: String,
                             val bundleIds: ArrayList<String>,
                             val displayName: String,
                             val content: Te2Content,
                             val images: ArrayList<Te2CommerceImages>,
                             @ProductClassType val productClass: String,
                             @TicketType val ticketType: String,
                             @Type val barcodeFormat: String,
                             val validPlaces: ArrayList<String>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Te2ProductDetails> = object : Parcelable.Creator<Te2ProductDetails> {
            // Parcel reads are positional. Kotlin evaluates constructor arguments left to right,
            // which is what lines up these inline reads with the order in writeToParcel.
            override fun createFromParcel(parcel: Parcel?): Te2ProductDetails {
                // Each list comes as an Int count followed by that many items; for example,
                // bundleIds ["a","b"] arrives as 2, "a", "b". For validPlaces, a leading 0 gives
                // null, while 1 followed by 0 gives an empty list.
                return Te2ProductDetails(parcel!!.readString()!!, parcel!!.readString()!!, parcel.readInt().let { count -> ArrayList<String>(count).apply { repeat(count) { add(parcel.readString()!!) } } },
                        parcel!!.readString()!!, Te2Content.CREATOR.createFromParcel(parcel), parcel.readInt().let { count -> ArrayList<Te2CommerceImages>(count).apply { repeat(count) { add(Te2CommerceImages.CREATOR.createFromParcel(parcel)) } } },
                        parcel!!.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt().let { count -> ArrayList<String>(count).apply { repeat(count) { add(parcel.readString()!!) } } } else null)
            }

            override fun newArray(size: Int): Array<Te2ProductDetails?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Dummy definition with random ids, a season pass ticket type and an ITF barcode
         */
        fun newMockTe2ProductDetails(): Te2ProductDetails {
            // rand only picks the display-name suffix, which falls between 0 and 99.
            val rand = Random()
            // The same UUID is used for both id and externalId.
            val productCode = UUID.randomUUID().toString()
            return Te2ProductDetails(
                    productCode,
                    productCode,
                    arrayListOf(),
                    "Admission " + rand.nextInt(100),
                    Te2Content("content description", "#6346BC", "instructions", "terms"),
                    arrayListOf(),
                    TICKET,
                    SEASON_PASS,
                    ITF,
                    arrayListOf()
            )
        }

        /**
         * Dummy definition with random ids, the given ticket type and a QR code barcode
         */
        fun newMockTe2ProductDetails(ticketType: String): Te2ProductDetails {
            // This works like the no-argument factory, except that ticketType comes from the
            // caller and the barcode is QR_CODE. The argument is not checked against TicketType.
            val rand = Random()
            val productCode = UUID.randomUUID().toString()
            return Te2ProductDetails(
                    productCode,
                    productCode,
                    arrayListOf(),
                    "Admission " + rand.nextInt(100),
                    Te2Content("content description", "#6346BC", "instructions", "terms"),
                    arrayListOf(),
                    TICKET,
                    ticketType,
                    QR_CODE,
                    arrayListOf()
            )
        }

        /**
         * These string codes fill productClass and ticketType; the annotations below group them
         * for lint.
         */
        const val PASS = "PASS"
        const val ADMISSION = "ADMISSION"
        const val DINING = "DINING"
        const val EVENT = "EVENT"
        const val TICKET = "TICKET"
        const val DAILY = "DAILY"
        const val SEASON_PASS = "SEASON_PASS"

        /**
         * Code 128 and QR each appear in two spellings, and Type accepts both.
         */
        const val CODE_128 = "CODE_128"
        const val CODE128 = "CODE128"
        const val ITF = "ITF"
        const val QR_CODE = "QR_CODE"
        const val QR = "QR"
        const val QUEUEING = "QUEUEING"
        const val LOQUEUE_SESSION = "LOQUEUE_SESSION"

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(TICKET, PASS, DINING, ADMISSION, EVENT, QUEUEING)
        annotation class ProductClassType

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(SEASON_PASS, DAILY)
        annotation class TicketType

        @StringDef(ITF, CODE_128, QR_CODE, LOQUEUE_SESSION, QR, CODE128)
        annotation class Type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(externalId)
        // Writing the size before the elements lets CREATOR presize the list and read exactly that
        // many strings.
        dest.writeInt(bundleIds.size)
        bundleIds.forEach { dest.writeString(it) }
        dest.writeString(displayName)
        // The nested objects write inline into the same parcel, so their CREATORs consume exactly
        // their own fields.
        content.writeToParcel(dest, 0)
        dest.writeInt(images.size)
        images.forEach { it.writeToParcel(dest, 0) }
        dest.writeString(productClass)
        dest.writeString(ticketType)
        dest.writeString(barcodeFormat)
        // The flag tells null apart from empty: null writes only 0, while an empty list writes 1
        // and then 0.
        if (validPlaces != null) {
            dest.writeInt(1)
            dest.writeInt(validPlaces.size)
            validPlaces.forEach { dest.writeString(it) }
        } else {
            dest.writeInt(0)
        }
    }
}
