package app.component;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

/** The payment method that a payment component is made for (the component's `delegate`). */
public final class PaymentMethodHolder {
    public final PaymentMethod paymentMethod;

    public PaymentMethodHolder(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
