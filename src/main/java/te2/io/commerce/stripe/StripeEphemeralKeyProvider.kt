/*
 * Supplies Stripe's CustomerSession with ephemeral keys fetched from the app's server. Each
 * createEphemeralKey call enqueues CommercePublishableKeyWorker and then observes that worker's
 * shared result LiveData. The first non-null result settles the request: the listener gets either
 * the key or a failure, and the observer detaches. The publishable key from a successful result is
 * republished through apiPublishableKeyLiveData, which StripeCustomerSession maps to its ephemeral
 * key.
 */
package te2.io.commerce.stripe

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvodex.te2.core.api.commerce.ApiPublishableKey
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener

import te2.io.braintree.CommercePublishableKeyOrError
import te2.io.commerce.CommerceModule
import te2.io.commerce.service.CommercePublishableKeyWorker
import te2.io.commerce.service.getEphemeralKeyString

/**
 * Provide keys to the CustomerSession instance from our server
 */
class StripeEphemeralKeyProvider : EphemeralKeyProvider {
    /**
     * Written only from the worker callback, using postValue so the write works from any thread.
     */
    private val apiPublishableKeyMutableLiveData = MutableLiveData<ApiPublishableKey>()
    val apiPublishableKeyLiveData: LiveData<ApiPublishableKey> = apiPublishableKeyMutableLiveData

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        getEphemeralKey(apiVersion, keyUpdateListener)
    }

    private fun getEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {

        CommercePublishableKeyWorker.enqueue(CommerceModule.application as Context)
        val livedata = CommercePublishableKeyWorker.commercePublishableKeyOrErrorLiveData
        // observeForever has no lifecycle owner, so the observer has to remove itself. A null
        // result is ignored and keeps it attached. Because observeForever delivers the current
        // value at once, a result already held by the shared LiveData is seen immediately.
        livedata.observeForever(object : Observer<CommercePublishableKeyOrError?> {
            override fun onChanged(commercePublishableKeyOrError: CommercePublishableKeyOrError?) {
                if (commercePublishableKeyOrError != null) {
                    val apiPublishableKey = commercePublishableKeyOrError.publishableKey
                    return if (apiPublishableKey != null) {

                        val ephemeralKey = commercePublishableKeyOrError.getEphemeralKeyString()
                        // A publishable key with no ephemeral key string is reported as failure
                        // code 404, yet the publishable key is still posted below.
                        if (ephemeralKey == null) {
                            keyUpdateListener.onKeyUpdateFailure(404, "Did not receive ephemeral key from server")
                        } else {
                            keyUpdateListener.onKeyUpdate(ephemeralKey)
                        }

                        apiPublishableKeyMutableLiveData.postValue(apiPublishableKey)
                        livedata.removeObserver(this)

                    } else {
                        // A result without a publishable key counts as an error, and a missing
                        // HTTP code is passed on as 0.
                        val httpCode = commercePublishableKeyOrError.errorCode
                        keyUpdateListener.onKeyUpdateFailure(httpCode ?: 0, commercePublishableKeyOrError.errorMessage)

                        livedata.removeObserver(this)
                    }
                }
            }
        })
    }

}
