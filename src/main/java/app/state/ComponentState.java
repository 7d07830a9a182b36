package app.state;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

/** A payment component's state: the payment data to submit, whether the input is valid and the component ready. */
public class ComponentState {
    public final PaymentComponentData data;
    public final boolean isInputValid;
    public final boolean isReady;

    public ComponentState(PaymentComponentData data, boolean isInputValid, boolean isReady) {
        this.data = data;
        this.isInputValid = isInputValid;
        this.isReady = isReady;
    }
}
