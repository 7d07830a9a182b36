package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Concrete message object.
 */
@JsonClass(generateAdapter = true)
class Message(
    /**
     * Identifier of the message.
     */
    val id: String,
    /**
     * The time the message was published.
     */
    @Json(name = "publishTimestamp")
    val publishedTime: Date,
    /**
     * The time the message expires. Messages are compared by this value.
     */
    @Json(name = "expireTimestamp")
    val expiresTime: Date,
    /**
     * The title of the message
     */
    val title: String? = null,
    /**
     * The message to present to the user.
     */
    val description: String? = null,
    /**
     * An image to display in the header of the message (URL)
     */
    val headerImageUrl: String? = null,
    /**
     * A thumbnail image for the message (URL)
     */
    val thumbnailImageUrl: String? = null,
    /**
     * The amount that the user saves if they use the offer
     */
    val savingsLabel: String? = null,
    val messageType: MessageType? = null,
    /**
     * If this message has a barcode that the user can scan, this object supplies the
     * barcode.
     */
    val barcode: Barcode? = null,
    /**
     * If present, this gives the user actions that are available to take based on this message.
     */
    val messageActions: List<MessageAction>? = null,
    /**
     * Terms and Conditions
     */
    val finePrint: String? = null,
    /**
     * The id of the message
     */
    val messageId: String? = null,
    val linkType: String? = null,
    val linkId: String? = null,
    val couponId: String? = null,
    val venueId: String? = null,
    val experienceId: String? = null,
    val experienceTitle: String? = null
) : Parcelable, Comparable<Message> {
    override fun compareTo(other: Message): Int {
        // Orders by expiry only, earliest first; publish time and id are ignored, so two messages
        // expiring at the same millisecond compare as 0.
        return if (other.expiresTime.time < this.expiresTime.time) {
            1
        } else {
            if (other.expiresTime.time == this.expiresTime.time) 0 else -1
        }
    }

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly, since a parcel carries no field
     * names; adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(publishedTime)
        parcel.writeSerializable(expiresTime)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(headerImageUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(savingsLabel)
        // A presence flag (1 or 0) is written before the enum name, so null round-trips without
        // writing a null string.
        messageType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(barcode, flags)
        // Layout is flag, then count, then each action inline. An empty list writes 1 and 0, and
        // reads back as an empty list, not null.
        messageActions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (m in it) {
                // Actions are written directly rather than through writeParcelable, so no class
                // name is stored and the reader must call MessageAction.CREATOR itself.
                m.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(finePrint)
        parcel.writeString(messageId)
        parcel.writeString(linkType)
        parcel.writeString(linkId)
        parcel.writeString(couponId)
        parcel.writeString(venueId)
        parcel.writeString(experienceId)
        parcel.writeString(experienceTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // valueOf throws if the stored name no longer matches a constant in
                        // MessageType.
                        MessageType.valueOf(parcel.readString()!!)
                    },
                    parcel.readParcelable(Message::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        // Read only after the presence flag, which mirrors the write side; a
                        // negative count would make the ArrayList constructor throw.
                        val n = parcel.readInt()
                        val tempMessageActions = ArrayList<MessageAction>(n)
                        for (i in 0 until n) {
                            tempMessageActions.add(MessageAction.CREATOR.createFromParcel(parcel))
                        }
                        tempMessageActions
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Message?> {
                return Array(size) { null }
            }
        }
    }
}
