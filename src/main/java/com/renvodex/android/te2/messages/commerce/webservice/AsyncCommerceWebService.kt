/*
 * Callback-based offer lookup: results and failures arrive through DataCallback, not a return
 * value.
 */
package com.renvodex.android.te2.messages.commerce.webservice

import com.renvodex.android.te2.messages.commerce.model.OfferResponse

interface AsyncCommerceWebService {

    fun fetchOfferByIdForVenue(venueId: String?, offerId: String?, dataCallback: DataCallback<OfferResponse?>)
}
