/*
 * Two callbacks: one for a redeemed offer, one for a cancelled redemption.
 */
package com.renvodex.android.te2.messages

interface MessagesModuleDelegate {
    fun onOfferRedeemed()
    fun onOfferRedemptionCancelled()
}
