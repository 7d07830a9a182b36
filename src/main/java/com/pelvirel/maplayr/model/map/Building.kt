/*
 * Builds a building (id, localized name, influence area and span, and levels) from JSON and
 * carries it between Android components as a Parcelable. The JSON reader fills in defaults when
 * the influence keys are absent and turns each level object into a Level. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
 * means changing both places.
 */
package com.pelvirel.maplayr.model.map

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class Building(
    val id: String,
    val name: Localizable,
    internal val influenceArea: MapRegion,
    internal val influenceSpan: InfluenceSpan,
    val levels: List<Level>,
) : Parcelable {

    /**
     * Reads fields in the order id, name, influenceArea, influenceSpan, levels; a null id fails at
     * the !! here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<Parcelable>(Localizable::class.java.classLoader) as Localizable,
        parcel.readParcelable<Parcelable>(MapRegion::class.java.classLoader) as MapRegion,
        parcel.readParcelable<Parcelable>(InfluenceSpan::class.java.classLoader) as InfluenceSpan,
        mutableListOf<Level>().also { parcel.readTypedList(it, Level.CREATOR) }.toList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // must have same order as read
        parcel.writeString(id)
        parcel.writeParcelable(name, flags)
        parcel.writeParcelable(influenceArea, flags)
        parcel.writeParcelable(influenceSpan, flags)
        parcel.writeTypedList(levels)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Building> {
            override fun createFromParcel(parcel: Parcel) = Building(parcel)
            override fun newArray(size: Int): Array<Building?> = arrayOfNulls(size)
        }

        internal fun fromJSON(building: JSONObject): Building {

            // Without an "influenceArea" object the building applies everywhere.
            val influenceArea =
                building.optJSONObject("influenceArea")?.let(MapRegion::fromJson) ?: MapRegion.Everywhere

            // A present "influenceSpan" gives a Circle of that number, for example 25.0 gives
            // Circle(25.0); an absent key gives Always.
            val influenceSpan =
                if (building.has("influenceSpan")) InfluenceSpan.Circle(building.getDouble("influenceSpan")) else InfluenceSpan.Always

            val levels = mutableListOf<Level>()
            // A missing "levels" array leaves an empty list, and any element that is not an object
            // makes getJSONObject throw.
            building.optJSONArray("levels")?.let { levelsJSON ->
                repeat(levelsJSON.length()) { i ->
                    val levelJSON = levelsJSON.getJSONObject(i)
                    levels.add(Level.fromJSON(levelJSON))
                }
            }

            return Building(
                id = building.getString("id"),
                name = Localizable(building, "name"),
                influenceArea = influenceArea,
                influenceSpan = influenceSpan,
                levels = levels,
            )
        }
    }
}
