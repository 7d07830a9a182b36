/*
 * Mutable holder for one commerce offer, filled by Gson from the offer endpoint's JSON. Fields
 * missing from the payload stay null, or 0 and false for timer and isComplete. Timestamps are kept
 * as unparsed strings.
 */
package com.renvodex.android.te2.messages.commerce.model

class OfferResponse {
    var timer: Int = 0
    var isComplete: Boolean = false
    var id: String? = null
    var venueId: String? = null
    var createdOn: String? = null
    var lastChanged: String? = null
    var lastChangedUserName: String? = null
    var internalTitle: String? = null
    var status: Status? = null
    var title: String? = null
    var description: String? = null
    var finePrint: String? = null
    var usage: Usage? = null
    var mainImage: List<Image>? = null
    var preRedemptionMessage: String? = null
    var postRedemptionMessage: String? = null
    var expireTimestamp: String? = null
    var publishTimestamp: String? = null
    var barcode: Barcode? = null
}
