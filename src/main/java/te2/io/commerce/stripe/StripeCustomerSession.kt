/*
 * Keeps one process-wide Stripe CustomerSession backed by a StripeEphemeralKeyProvider, and
 * exposes that provider's publishable-key LiveData along with a LiveData mapped to its ephemeral
 * key. Both first initialisation and reset build a fresh provider, wire the LiveData from it and
 * then hand it to CustomerSession.initCustomerSession. Reset also ends the current session first.
 */
package te2.io.commerce.stripe

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.renvodex.te2.core.api.commerce.ApiPublishableKey
import com.stripe.android.CustomerSession

import te2.io.commerce.CommerceModule

object StripeCustomerSession {


    @JvmStatic
    fun reset() {
        // When Stripe is disabled, reset leaves the session and both LiveData fields as they were.
        if (CommerceModule.isStripeEnabled()) {
            CustomerSession.endCustomerSession()
            val stripeEphemeralKeyProvider = StripeEphemeralKeyProvider()
            apiPublishableKeyLiveData = stripeEphemeralKeyProvider.apiPublishableKeyLiveData
            if (apiPublishableKeyLiveData != null) {
                stripeEphemeralKeyLiveData =
                    apiPublishableKeyLiveData!!.map<ApiPublishableKey, Any?> { apiPublishableKey -> apiPublishableKey?.ephemeralKey }
            }
            CustomerSession.initCustomerSession(stripeEphemeralKeyProvider)
            // Re-read after initCustomerSession so the field points at the new session rather than
            // the one ended above.
            stripeCustomerSession = CustomerSession.getInstance()
        }
    }

    /**
     * Emits the ephemeral key of each publishable key the current provider posts, or null when
     * that key object is null.
     */
    private var stripeEphemeralKeyLiveData: LiveData<Any?>? = null
    var apiPublishableKeyLiveData: LiveData<ApiPublishableKey>? = null

    @JvmStatic
    var stripeCustomerSession : CustomerSession

    init {
        if (CommerceModule.isStripeEnabled()) {
            val stripeEphemeralKeyProvider = StripeEphemeralKeyProvider()
            apiPublishableKeyLiveData = stripeEphemeralKeyProvider.apiPublishableKeyLiveData
            stripeEphemeralKeyLiveData =
                apiPublishableKeyLiveData!!.map<ApiPublishableKey, Any?> { apiPublishableKey -> apiPublishableKey?.ephemeralKey }
            CustomerSession.initCustomerSession(stripeEphemeralKeyProvider)
        }
        stripeCustomerSession = CustomerSession.getInstance()
    }
}
