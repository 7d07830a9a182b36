/*
 * Carries one geofence transition: its id, a transition code and the location. The companion holds
 * codes 1, 2 and 4, which are distinct bits, plus a source-only marker annotation.
 */
package com.renvodex.android.te2.tracker.location

import com.renvodex.te2.core.model.Location
import kotlin.annotation.AnnotationRetention

class GeofenceTransitionEvent(
        val id: String,
        val geofenceTransition: Int,
        val location: Location) {

    companion object {
        const val GEOFENCE_ENTERED = 1
        const val GEOFENCE_EXITED = 2
        const val GEOFENCE_DWELL = 4

        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
        annotation class GeofenceTransition
    }
}
