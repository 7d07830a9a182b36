/*
 * Holds one message link and can travel between Android components as a Parcelable, with Moshi
 * building its JSON adapter from the annotation. writeToParcel and createFromParcel must handle
 * the five fields in the same order. The Boolean is sent as an int, 1 or 0.
 */
package com.renvodex.te2.core.api.messages.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageLink(
    val label: String? = null,
    val type: String? = null,
    val target: String? = null,
    val isDefault: Boolean = false,
    val appNav: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    parcel.writeString(type)
    parcel.writeString(target)
    // Written as 1 or 0; on reading, any non-zero value counts as true.
    parcel.writeInt(if (isDefault) 1 else 0)
    parcel.writeString(appNav)
  }

  class Creator : Parcelable.Creator<MessageLink> {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every value after the change.
     */
    override fun createFromParcel(parcel: Parcel): MessageLink {
      return MessageLink(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<MessageLink?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MessageLink> = Creator()
  }
}
