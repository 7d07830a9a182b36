/*
 * Blocking offer lookup: returns the offer or null, fills headerData with response headers, and
 * throws on failure.
 */
package com.renvodex.android.te2.messages.commerce.webservice

import com.renvodex.android.te2.messages.commerce.model.OfferResponse

interface SyncCommerceWebService {

    @Throws(Throwable::class)
    fun fetchOfferByIdForVenue(venueId: String?, offerId: String?, headerData: MutableMap<String, String>): OfferResponse?
}
