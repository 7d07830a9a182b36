// Stand-in of the Adyen Checkout Android SDK's payment component factory (com.adyen.checkout:components-core), which
// no registry here serves: it makes the Google Pay component for a payment method and configuration, with the saved
// state of its owner.
package com.adyen.checkout.components.base.lifecycle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration

class PaymentComponentViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val paymentMethod: PaymentMethod,
    private val configuration: GooglePayConfiguration,
) : AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        GooglePayComponent(handle, paymentMethod, configuration) as T
}
