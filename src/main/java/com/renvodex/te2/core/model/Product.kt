package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An item of a point of interest's menu or store.
 */
class Product() : Parcelable {
    var id: String? = null
    var title: String? = null
    var label: String? = null
    var description: String? = null
    var price: String? = null
    var purchaseLink: String? = null

    private constructor(source: Parcel) : this() {
        id = source.readString()
        title = source.readString()
        label = source.readString()
        description = source.readString()
        price = source.readString()
        purchaseLink = source.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(label)
        writeString(description)
        writeString(price)
        writeString(purchaseLink)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel) = Product(source)
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
