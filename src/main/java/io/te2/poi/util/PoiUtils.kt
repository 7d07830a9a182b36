/*
 * Returns meters from a location to this poi, or null when not in the venue or the poi has no
 * coordinates.
 */
package io.te2.poi.util

import android.location.Location
import com.renvodex.te2.core.model.Poi
import io.te2.poi.PoiModuleRepository

fun Poi.distanceFrom(location: Location): Double? {
    return if (PoiModuleRepository.isInVenue()) {
        this.location?.let {
            Location(id).apply {
                latitude = it.lat
                longitude = it.lon
            }.let { location.distanceTo(it).toDouble() }
        }
    } else null
}
