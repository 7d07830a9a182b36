/*
 * Holds one map level, built from a JSON object by fromJSON and passed between Android components
 * as a Parcelable. fromJSON reads the id, two Localizable names, the number and an optional
 * terrain key. The parcel constructor reads fields in the same order that writeToParcel writes
 * them.
 */
package com.pelvirel.maplayr.model.map

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.utils.nullableString
import org.json.JSONObject

data class Level(
    val id: String,
    val name: Localizable,
    val abbreviatedName: Localizable,
    val levelNumber: Int,
    val terrainId: TerrainId,
) : Parcelable {

    /**
     * A null string or parcelable read here throws through !!, so the parcel must come from
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Localizable::class.java.classLoader)!!,
        parcel.readParcelable(Localizable::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readParcelable(TerrainId::class.java.classLoader)!!,
    ) {
    }

    /**
     * The order must stay the same as the parcel constructor reads it: id, name, abbreviated name,
     * number, terrain.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(name, flags)
        parcel.writeParcelable(abbreviatedName, flags)
        parcel.writeInt(levelNumber)
        parcel.writeParcelable(terrainId, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Level> = object : Parcelable.Creator<Level> {
            override fun createFromParcel(parcel: Parcel): Level {
                return Level(parcel)
            }

            override fun newArray(size: Int): Array<Level?> {
                return arrayOfNulls(size)
            }
        }

        internal fun fromJSON(level: JSONObject): Level {
            val id = level.getString("id")
            val name = Localizable.invoke(level, "name")
            val abbreviatedName = Localizable.invoke(level, "abbreviatedName")
            // The number is read from the "floorNumber" key, and getInt throws if the key is
            // absent.
            val levelNumber = level.getInt("floorNumber")
            // If nullableString gives "x", the terrain becomes TerrainId.Auxiliary("x"); if it
            // gives null, the terrain becomes TerrainId.Default.
            val terrainId = level.nullableString("auxiliaryTextures")?.let(TerrainId::Auxiliary) ?: TerrainId.Default

            return Level(
                id, name, abbreviatedName, levelNumber, terrainId,
            )
        }
    }
}
