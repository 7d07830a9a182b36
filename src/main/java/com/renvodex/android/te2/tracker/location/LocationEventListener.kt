/*
 * Callback contract for venue entry and exit, each reported by venue id.
 */
package com.renvodex.android.te2.tracker.location

interface LocationEventListener {
    fun venueEntered(venueId: String)
    fun venueExited(venueId: String)
}
