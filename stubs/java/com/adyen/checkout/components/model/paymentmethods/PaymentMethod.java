// Stand-in of the Adyen Checkout Android SDK's payment-method model (com.adyen.checkout:components-core), which no
// registry here serves. Called members only: a payment method as the card processor lists it. Nothing is paid.
package com.adyen.checkout.components.model.paymentmethods;

public class PaymentMethod {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
