/*
 * Treats latitude and longitude in degrees as a point on a sphere of mean Earth radius. One method
 * projects a new point from a distance and a compass bearing. The other measures great-circle
 * distance with the haversine formula. Both work in radians internally and give back degrees or
 * metres.
 */
package com.pelvirel.maplayr.model.coordinate

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class GeographicCoordinate(var latitude: Double, var longitude: Double) {
    /**
     * Every distance in and out is scaled by this radius, so it sets the metre unit for both
     * methods.
     */
    private val earthRadiusMetres: Double = 6371000.0

    internal fun coordinateAtDistanceWithBearing(
        distanceMetres: Double,
        bearingDegrees: Double
    ): GeographicCoordinate {
        // Angular distance in radians. For example, 6371 m gives 0.001 rad.
        val distance: Double = distanceMetres / earthRadiusMetres
        val bearingRadians = Math.toRadians(bearingDegrees)
        val latitudeRadians = Math.toRadians(latitude)
        val longitudeRadians = Math.toRadians(longitude)
        val newLatitudeRadians = asin(
            sin(latitudeRadians) * cos(distance) +
                    cos(latitudeRadians) * sin(distance) * cos(bearingRadians)
        )
        // atan2 yields the longitude change from the east and north components. For bearing 0 its
        // first argument is 0, so longitude stays unchanged and only latitude moves.
        val newLongitudeRadians = longitudeRadians + atan2(
            sin(bearingRadians) * sin(distance) * cos(latitudeRadians),
            cos(distance) - sin(latitudeRadians) * sin(newLatitudeRadians)
        )
        return GeographicCoordinate(
            Math.toDegrees(newLatitudeRadians),
            Math.toDegrees(newLongitudeRadians)
        )
    }

    fun distanceTo(other: GeographicCoordinate): Double {
        val latitudeRadians = Math.toRadians(this.latitude)
        val startLatitudeRadians = Math.toRadians(other.latitude)
        val deltaLatitudeRadians = Math.toRadians(other.latitude - this.latitude)
        val deltaLongitudeRadians = Math.toRadians(other.longitude - this.longitude)
        val haversine = sin(deltaLatitudeRadians / 2) * sin(deltaLatitudeRadians / 2) +
                sin(deltaLongitudeRadians / 2) * sin(deltaLongitudeRadians / 2) *
                cos(latitudeRadians) * cos(startLatitudeRadians)
        // The haversine value turns into the central angle through 2·atan2(√a, √(1−a)), and the
        // radius converts that angle to metres. Identical points give a = 0 and a distance of 0.
        return 2 * atan2(sqrt(haversine), sqrt(1 - haversine)) * this.earthRadiusMetres
    }
}
