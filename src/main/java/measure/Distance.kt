package measure

import units.DistanceUnit

/** A length in a unit (PoiDetailsViewModel's walking time). */
class Distance(val value: Double, val unit: DistanceUnit) {
    /** The length in another unit. */
    fun convertTo(target: DistanceUnit): Double = value * unit.metres / target.metres
}

fun Double.toDistance(unit: DistanceUnit): Distance = Distance(this, unit)
