/*
 * Models map regions that decide whether the camera currently falls inside them, built from JSON
 * or passed between components as Android Parcels. Each variant answers isInfluential by testing
 * the frame context's camera map point: a circle by distance from its centre, a rectangle by
 * per-axis ranges, and Everywhere unconditionally. The companion fromJson picks the variant by
 * which key the JSON holds. Each Parcel constructor must read fields in the same order
 * writeToParcel wrote them.
 */
package com.pelvirel.maplayr.model.map

import android.os.Parcel
import android.os.Parcelable
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.geometry.mapvector.MapVector2
import org.json.JSONObject

sealed class MapRegion : Parcelable {
    data class Circle(
        val centre: MapPoint,
        val radius: Double
    ) : MapRegion() {

        /**
         * The test uses <=, so a camera exactly radius away from centre still counts as inside.
         */
        override fun isInfluential(mapViewFrameContext: MapViewFrameContext): Boolean =
            mapViewFrameContext.cameraPositionMapPoint.distanceTo(centre) <= radius

        override fun describeContents(): Int = 0

        /**
         * Writes centre and then radius, the same order the private Parcel constructor reads them
         * back in.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(centre, flags)
            parcel.writeDouble(radius)
        }

        companion object {

            const val KEY = "circle"

            /**
             * Reads the "center" key (not "centre") as an [x, y] array plus a "radius" number.
             * getJSONArray and getDouble throw JSONException when a key or index is missing.
             */
            fun fromJSON(circle: JSONObject): Circle {
                val centerJSON = circle.getJSONArray("center")

                return Circle(
                    MapPoint(centerJSON.getDouble(0), centerJSON.getDouble(1)),
                    circle.getDouble("radius")
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Circle> =
                object : Parcelable.Creator<Circle> {
                    override fun createFromParcel(parcel: Parcel): Circle = Circle(parcel)

                    override fun newArray(size: Int): Array<Circle?> = arrayOfNulls(size)
                }
        }

        /**
         * A null centre from the Parcel becomes a NullPointerException instead of reaching the
         * non-null property.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readParcelable(MapPoint::class.java.classLoader)
                ?: throw NullPointerException("null cannot be cast to non-null type com.pelvirel.maplayr.model.coordinate.MapPoint"),
            parcel.readDouble()
        )
    }

    data class Rectangle(
        val origin: MapPoint,
        val size: MapVector2
    ) : MapRegion() {

        /**
         * Both ranges are closed. With origin (10, 20) and size (5, 5), camera (15, 25) is inside
         * but (16, 25) is not. A negative size component makes its range empty, so the result is
         * then always false.
         */
        override fun isInfluential(mapViewFrameContext: MapViewFrameContext): Boolean =
            mapViewFrameContext.cameraPositionMapPoint.x in origin.x..(origin.x + size.x)
                    && mapViewFrameContext.cameraPositionMapPoint.y in origin.y..(origin.y + size.y)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(origin, flags)
            parcel.writeParcelable(size, flags)
        }

        companion object {

            const val KEY = "rectangle"

            /**
             * Both "origin" and "size" must be two-element [x, y] arrays, otherwise a
             * JSONException is thrown.
             */
            fun fromJSON(rectangle: JSONObject): Rectangle {
                val originJSON = rectangle.getJSONArray("origin")
                val sizeJSON = rectangle.getJSONArray("size")

                return Rectangle(
                    MapPoint(originJSON.getDouble(0), originJSON.getDouble(1)),
                    MapVector2(sizeJSON.getDouble(0), sizeJSON.getDouble(1))
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Rectangle> =
                object : Parcelable.Creator<Rectangle> {
                    override fun createFromParcel(parcel: Parcel): Rectangle = Rectangle(parcel)

                    override fun newArray(size: Int): Array<Rectangle?> = arrayOfNulls(size)
                }
        }

        private constructor(parcel: Parcel) : this(
            parcel.readParcelable(MapPoint::class.java.classLoader)
                ?: throw NullPointerException("null cannot be cast to non-null type com.pelvirel.maplayr.model.coordinate.MapPoint"),
            parcel.readParcelable(MapVector2::class.java.classLoader)
                ?: throw NullPointerException("null cannot be cast to non-null type com.pelvirel.maplayr.model.geometry.mapvector.MapVector2")
        )
    }

    /**
     * Has no fields, so writeToParcel writes nothing and CREATOR hands back the same singleton.
     */
    object Everywhere : MapRegion() {

        override fun isInfluential(mapViewFrameContext: MapViewFrameContext): Boolean = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        @JvmField
        val CREATOR: Parcelable.Creator<MapRegion> = object : Parcelable.Creator<MapRegion> {
            override fun createFromParcel(parcel: Parcel): Everywhere = Everywhere

            override fun newArray(size: Int): Array<MapRegion?> = arrayOfNulls(size)
        }
    }

    abstract fun isInfluential(mapViewFrameContext: MapViewFrameContext): Boolean

    companion object {
        /**
         * Circle is checked first, so JSON holding both keys yields a Circle. JSON with neither
         * key, or whose values are not objects, yields null.
         */
        fun fromJson(influenceAreaJson: JSONObject): MapRegion? {
            val circleJSON = influenceAreaJson.optJSONObject(Circle.KEY)
            if (circleJSON != null) {
                return Circle.fromJSON(circleJSON)
            }

            val rectangleJSON = influenceAreaJson.optJSONObject(Rectangle.KEY)
            if (rectangleJSON != null) {
                return Rectangle.fromJSON(rectangleJSON)
            }

            return null
        }
    }
}
