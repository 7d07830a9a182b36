// Stand-in of the Adyen Checkout Android SDK's payment component data (com.adyen.checkout:components-core), which no
// registry here serves. Called members only: the payment method that a component's state carries. Nothing is paid.
package com.adyen.checkout.components.model.payments.request;

public class PaymentComponentData {
    private Object paymentMethod;

    public Object getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Object paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
