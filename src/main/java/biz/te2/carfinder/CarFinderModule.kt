/*
 * Keeps the current venue id and a per-venue in-venue flag; isUserInVenue looks up the flag stored
 * for the current id.
 */
package biz.te2.carfinder

object CarFinderModule {
    /**
     * Read by isUserInVenue and by analytics, so init or setCurrentVenue must run before either.
     */
    internal lateinit var venueId: String
    private val inVenueMap = mutableMapOf<String, Boolean>()

    fun init(venueId: String) {
        this.venueId = venueId
    }

    fun setCurrentVenue(venueId: String) {
        this.venueId = venueId
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        inVenueMap[venueId] = inVenue
    }

    fun isUserInVenue() = isInVenue(venueId)

    /**
     * A venue never passed to setInVenue counts as not in venue.
     */
    private fun isInVenue(venueId: String) = inVenueMap[venueId] == true
}
