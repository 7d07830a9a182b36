package units

/**
 * A unit of length (PoiDetailsViewModel converts the distance to a POI from metres to
 * miles for the walking time): each unit's length in metres.
 */
enum class DistanceUnit(val metres: Double) {
    METERS(1.0),
    MILES(1609.344),
}
