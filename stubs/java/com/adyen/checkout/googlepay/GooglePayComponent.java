// Stand-in of the Adyen Checkout Android SDK's Google Pay component (com.adyen.checkout:googlepay), which no registry
// here serves. Like the SDK's components it is a view model made for one payment method and configuration; the cart
// screen hands it to its view model, which keeps it with the cart's amount. Nothing is paid.
package com.adyen.checkout.googlepay;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public class GooglePayComponent extends ViewModel {
    private final PaymentMethod paymentMethod;
    private final GooglePayConfiguration configuration;

    public GooglePayComponent(SavedStateHandle savedStateHandle, PaymentMethod paymentMethod,
            GooglePayConfiguration configuration) {
        this.paymentMethod = paymentMethod;
        this.configuration = configuration;
    }
}
