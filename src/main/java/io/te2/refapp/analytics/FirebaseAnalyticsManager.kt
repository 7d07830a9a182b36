/*
 * Forwards each non-null purchase result published by CommerceModule to Firebase Analytics as an
 * ecommerce purchase event carrying its currency and amount.
 */
package io.te2.refapp.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import te2.io.commerce.CommerceModule

class FirebaseAnalyticsManager(val firebaseAnalytics: FirebaseAnalytics) {

    init {
        // observeForever takes no lifecycle owner, so this observer stays registered once the
        // manager is built; nothing here removes it.
        CommerceModule.purchaseSuccessLiveData.observeForever { details ->
            details?.let{
                val bundle = Bundle().apply {
                    putString("currency", details.currency)
                    putDouble("value", details.purchaseAmount)
                }
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)
            }
        }
    }
}
