/*
 * Category is a tree node that Moshi can read and write and that Parcelable can flatten, with its
 * full subtree of children and pois, into one Parcel. A 1/0 presence flag comes before each
 * nullable object or list, and lists also carry their size. createFromParcel must read fields in
 * exactly the order writeToParcel writes them, or every later value shifts.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
  var id: String? = null,
  var label: String? = null,
  var parent: String? = null,
  var icon: Icon? = null,
  var children: MutableList<Category>? = null,
  var pois: MutableList<Poi>? = null,
  var displayOrder: Int = 0
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(id)
      writeString(label)
      writeString(parent)
      icon?.let {
        writeInt(1)
        it.writeToParcel(parcel, 0)
      } ?: writeInt(0)
      children?.let {
        writeInt(1)
        writeInt(it.size)
        // Each child writes its own subtree recursively, so the whole tree lands in this one
        // parcel.
        it.forEach { it.writeToParcel(parcel, 0) }
      } ?: writeInt(0)
      pois?.let {
        writeInt(1)
        writeInt(it.size)
        it.forEach { it.writeToParcel(parcel, 0) }
      } ?: writeInt(0)
      writeInt(displayOrder)
    }
  }

  class Creator : Parcelable.Creator<Category> {

    /**
     * Example: null icon, two children and null pois reads flag 0, then flag 1 and size 2 followed
     * by two child categories, then flag 0, then displayOrder.
     */
    override fun createFromParcel(`in`: Parcel): Category {
      val id = `in`.readString()
      val label = `in`.readString()
      val parent = `in`.readString()
      val icon = if (`in`.readInt() != 0) Icon.CREATOR.createFromParcel(`in`) else null
      var categories: MutableList<Category>? = null
      if (`in`.readInt() != 0) {
        val childrenSize = `in`.readInt()
        categories = ArrayList<Category>(childrenSize)
        repeat(childrenSize) {
          // Goes back through CREATOR so each child rebuilds its own nested subtree.
          categories!!.add(Category.CREATOR.createFromParcel(`in`))
        }
      }
      var pois: MutableList<Poi>? = null
      if (`in`.readInt() != 0) {
        val poiSize = `in`.readInt()
        pois = ArrayList<Poi>(poiSize)
        repeat(poiSize) {
          pois!!.add(Poi.CREATOR.createFromParcel(`in`))
        }
      }
      val displayOrder = `in`.readInt()
      return Category(id, label, parent, icon, categories, pois, displayOrder)
    }

    override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Category> = Creator()
  }
}
