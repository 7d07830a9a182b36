/*
 * Exposes client token results as LiveData: when Braintree is enabled, fetchClientToken awaits the
 * worker's result in a coroutine and posts it.
 */
package te2.io.braintree

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BrainTreeProvider {
    private val apiKeyOrErrorMutableLiveData =
            MutableLiveData<CommercePublishableKeyOrError>()
    val apiKeyOrErrorLiveData: LiveData<CommercePublishableKeyOrError> =
            apiKeyOrErrorMutableLiveData

    fun fetchClientToken() {
        if (BrainTreeModule.isBrainTreeEnabled) {
            GlobalScope.launch {
                val apiKeyOrError = BrainTreeClientTokenWorker.enqueue(BrainTreeModule.application)
                // The coroutine runs off the main thread, so postValue is needed; setValue there
                // would throw.
                apiKeyOrErrorMutableLiveData.postValue(apiKeyOrError)
            }
        }
    }
}
