package com.renvodex.android.te2.messages.offers

import androidx.annotation.ColorRes

/**
 * Base view model interface for holding view data provided by a specified model.
 */
interface BaseOfferViewModel<T> : BaseViewModel<T> {
    val headingText: String
    val bodyText: String
    val isMobileOnly: Boolean
    val locationText: String?
    val expirationText: String
    /**
     * Color resource id, resolved against the view's context at bind time.
     */
    @get:ColorRes val expirationTextColor: Int
}
