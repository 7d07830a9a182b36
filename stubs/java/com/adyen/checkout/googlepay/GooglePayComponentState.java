// Stand-in of the Adyen Checkout Android SDK's Google Pay component state (com.adyen.checkout:googlepay), which no
// registry here serves: valid once the Google Pay sheet has handed back payment data, which its data carries.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

public class GooglePayComponentState {
    private final boolean valid;
    private final PaymentComponentData data;

    public GooglePayComponentState(boolean valid, PaymentComponentData data) {
        this.valid = valid;
        this.data = data;
    }

    public PaymentComponentData getData() {
        return data;
    }

    public boolean isValid() {
        return valid;
    }
}
