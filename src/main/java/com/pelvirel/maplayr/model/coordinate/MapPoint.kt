/*
 * A point in a map plane whose axes are scaled by 2^zoom to give tile coordinates. It converts
 * between this plane and tile indices or tile-local vectors, reads [longitude, latitude] JSON
 * arrays, supports plain vector arithmetic, and parcels as two doubles. The tile helpers all
 * compute the factor as the Int 1 shl zoom, so zoom must stay below 31 for it to be positive.
 */
package com.pelvirel.maplayr.model.coordinate

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.map.tile.TileIndex
import org.json.JSONArray
import org.json.JSONException
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sqrt

data class MapPoint(val x: Double, val y: Double) : Parcelable {
    companion object {
        @Throws(JSONException::class)
        internal fun fromJSONArray(coordinate: JSONArray): MapPoint {
            // Index 0 goes to x and index 1 to y with no projection, so the point holds raw
            // degrees. A missing or non-numeric entry throws JSONException.
            val longitude = coordinate.getDouble(0)
            val latitude = coordinate.getDouble(1)
            return MapPoint(longitude, latitude)
        }

        internal fun Vector2.toMapPoint(tileIndex: TileIndex): MapPoint {
            // Adds the tile's column and row to the tile-local vector, then divides by 2^zoom. For
            // example, at zoom 2, column 1 and local x 0.5, x becomes (0.5 + 1) / 4 = 0.375.
            return MapPoint(
                (this.x.toDouble() + tileIndex.column) / (1 shl tileIndex.zoom).toDouble(),
                (this.y.toDouble() + tileIndex.row) / (1 shl tileIndex.zoom).toDouble()
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MapPoint> {
            override fun createFromParcel(parcel: Parcel): MapPoint {
                return MapPoint(parcel)
            }

            override fun newArray(size: Int): Array<MapPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads x then y, matching writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    fun distanceTo(other: MapPoint): Double {
        return sqrt((this.x - other.x) * (this.x - other.x) + (this.y - other.y) * (this.y - other.y))
    }

    /**
     * Floors the scaled coordinate, so 0.375 at zoom 2 gives floor(1.5) = 1. A negative value such
     * as -0.1 floors to -1.
     */
    fun containingTileIndex(zoom: Int): TileIndex {
        return TileIndex(
            zoom,
            floor(this.x * (1 shl zoom).toDouble()).toInt(),
            floor(this.y * (1 shl zoom).toDouble()).toInt()
        )
    }

    /**
     * Reverses toMapPoint by scaling by 2^zoom and subtracting column and row, giving the offset
     * from the tile corner, with elevation as z. For example, 0.375 at zoom 2, column 1, becomes
     * 0.5.
     */
    internal fun vectorFromTileIndex(tileIndex: TileIndex, elevation: Float): Vector3 {
        return Vector3(
            (this.x * (1 shl tileIndex.zoom).toDouble() - tileIndex.column).toFloat(),
            (this.y * (1 shl tileIndex.zoom).toDouble() - tileIndex.row).toFloat(),
            elevation
        )
    }

    operator fun minus(other: MapPoint): MapPoint = MapPoint(this.x - other.x, this.y - other.y)

    internal operator fun minus(other: Vector2): MapPoint = MapPoint(this.x - other.x, this.y - other.y)
    internal operator fun plus(other: MapPoint): MapPoint = MapPoint(this.x + other.x, this.y + other.y)

    val length get() = sqrt(this.x * this.x + this.y * this.y)
    internal operator fun div(divisor: Double): MapPoint = MapPoint(
        this.x / divisor,
        this.y / divisor
    )
    internal val absoluteValue get() = MapPoint(
        abs(this.x),
        abs(this.y)
    )
    internal infix fun dot(other: MapPoint) = x * other.x + y * other.y

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.x)
        parcel.writeDouble(this.y)
    }
}
