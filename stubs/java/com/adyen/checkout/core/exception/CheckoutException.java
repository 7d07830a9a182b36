// Stand-in of the Adyen Checkout Android SDK's checkout exception (com.adyen.checkout:checkout-core), which no registry
// here serves.
package com.adyen.checkout.core.exception;

public class CheckoutException extends RuntimeException {
    public CheckoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
