package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A point of interest's menu: its title and its sections of products.
 */
class Menu() : Parcelable {
    var title: String? = null
    var productSelections: List<ProductSelection>? = null

    private constructor(source: Parcel) : this() {
        title = source.readString()
        @Suppress("UNCHECKED_CAST")
        productSelections = source.readArrayList(ProductSelection::class.java.classLoader) as List<ProductSelection>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeList(productSelections)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Menu> {
            override fun createFromParcel(source: Parcel) = Menu(source)
            override fun newArray(size: Int): Array<Menu?> = arrayOfNulls(size)
        }
    }
}
