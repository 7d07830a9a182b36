/*
 * Holds a nullable target id and type for a push link, both defaulting to null. It can be passed
 * through Moshi JSON and through Android Parcels.
 */
package com.renvodex.te2.core.api.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushLink (
        val targetId: String? = null,
        val type: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.targetId)
        dest.writeString(this.type)
    }

    class Creator : Parcelable.Creator<PushLink> {
        override fun createFromParcel(source: Parcel): PushLink {
            // Reads the fields in the same order writeToParcel writes them, targetId then type.
            // Swapping the order on either side silently exchanges the two values.
            return PushLink(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<PushLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushLink> = Creator()
    }
}
