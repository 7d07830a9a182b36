package com.renvodex.android.te2.messages

import com.renvodex.te2.core.caching.SharedPreferencesCoroutine

object MessagesRepository {

    /**
     * Built on first access to this object, so MessagesModule.instance must already return an
     * initialized module by then.
     */
    private val sharedPreferencesCoroutine = SharedPreferencesCoroutine(MessagesModule.instance.application, "MessagesRepository")

    /**
     * Redemption is stored with the offer id as the key; storing the same id again just rewrites
     * true.
     */
    suspend fun storeOfferIdRedeemed(offerId: String) {
        sharedPreferencesCoroutine.putBoolean(offerId, true)
    }

    suspend fun isOfferRedeemed(offerId: String): Boolean {
        return sharedPreferencesCoroutine.getBoolean(offerId)
    }

}
