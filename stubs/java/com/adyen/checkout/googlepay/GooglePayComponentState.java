// Stand-in of the Adyen Checkout Android SDK's Google Pay component state (com.adyen.checkout:googlepay), which no
// registry here serves: valid once the Google Pay sheet has handed back payment data.
package com.adyen.checkout.googlepay;

public class GooglePayComponentState {
    private final boolean valid;

    public GooglePayComponentState(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
