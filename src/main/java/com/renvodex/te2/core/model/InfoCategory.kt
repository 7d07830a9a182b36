/*
 * Lets InfoCategory, a mutable name plus a list of InfoLinkData, be written to and read from an
 * Android Parcel.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

data class InfoCategory(var name: String? = null,
                        var infoLinkData: MutableList<InfoLinkData> = mutableListOf()): Parcelable {

  /**
   * Reads in the order writeToParcel writes: the name, the list size, then that many items, each
   * through InfoLinkData's CREATOR; changing one side alone breaks the other.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    MutableList(parcel.readInt()) { InfoLinkData.CREATOR.createFromParcel(parcel) }
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeInt(infoLinkData.size)
    for (data in infoLinkData) {
      data.writeToParcel(parcel, 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<InfoCategory> {
    override fun createFromParcel(parcel: Parcel): InfoCategory {
      return InfoCategory(parcel)
    }

    override fun newArray(size: Int): Array<InfoCategory?> {
      return arrayOfNulls(size)
    }
  }

}
