/*
 * Holds process-wide settings for the tickets feature in a singleton whose fields callers set
 * directly. Presence in a venue is stored per venue id, and isUserInVenue looks up the current
 * venueId, giving false for any id that was never set.
 */
package io.te2.tickets

import com.renvodex.te2.core.auth.AuthManager

object TicketsConfig {
    var authManager: AuthManager? = null
    var isThemePark = false
    var isMultiVenue = false
    var isTakePhotoChoosePhotoEnabled = false
    var showExpiredTickets = false //Flag to show or hide expired tickets
    var isFastTrackTicketBarcodeScanner = false
    var customerUuId = ""
    var venueId = ""
    var venueIdList = listOf<String>()
    var photoPassBaseUrl = ""
    var useLegacyAddTicket = true
    private val inVenueMap = mutableMapOf<String, Boolean>()

    fun isUserInVenue(): Boolean {
        return isInVenue(venueId)
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        inVenueMap[venueId] = inVenue
    }

    private fun isInVenue(venueId: String) = inVenueMap[venueId] ?: false
}
