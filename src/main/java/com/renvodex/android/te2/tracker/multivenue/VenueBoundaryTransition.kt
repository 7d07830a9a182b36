/*
 * Records one venue enter or exit event: an int transition code, the venue id and a millisecond
 * timestamp. The Builder requires a venue id and a non-zero transition before it builds.
 * boundaryTransitionString maps the code back to a label and gives an empty string for any other
 * code.
 */
package com.renvodex.android.te2.tracker.multivenue

class VenueBoundaryTransition(boundaryTransition: Int,
                              venueId: String
) {
    /**
     * Set from System.currentTimeMillis when the object is constructed, so the time comes from
     * build(), not from the setters.
     */
    var timeInMilli: Long = System.currentTimeMillis()
        internal set
    @BoundaryTransition
    var boundaryTransition: Int = boundaryTransition
        internal set
    var venueId: String = venueId

    val boundaryTransitionString: String
        get() = when (boundaryTransition) {
            VENUE_ENTER -> "VENUE_ENTER"
            VENUE_EXIT -> "VENUE_EXIT"
            else -> ""
        }


    @Retention(AnnotationRetention.SOURCE)
    annotation class BoundaryTransition

    class Builder {
        @BoundaryTransition
        private var boundaryTransition: Int = 0
        private var venueId: String? = null

        fun setBoundaryTransition(boundaryTransition: Int): Builder {
            this.boundaryTransition = boundaryTransition
            return this
        }

        fun setVenueId(venueId: String): Builder {
            this.venueId = venueId
            return this
        }

        fun build(): VenueBoundaryTransition {
            val venueId = venueId ?: throw IllegalStateException("Must call setVenueId before calling build")
            // Zero marks the transition as unset, so build rejects only 0 and accepts any other
            // int.
            if (boundaryTransition == 0) {
                throw IllegalStateException("Must call setBoundaryTransition() first")
            }

            return VenueBoundaryTransition(boundaryTransition, venueId)
        }
    }

    companion object {

        const val VENUE_ENTER = 616
        const val VENUE_EXIT = 523
    }
}
