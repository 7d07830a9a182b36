/*
 * Passes the payment data and the validity and readiness flags unchanged to ComponentState.
 */
package app.googlepay;

import app.state.ComponentState;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

/** The Google Pay component's state (`PromoCode.createComponentState`). */
public final class GooglePayState extends ComponentState {
    public GooglePayState(PaymentComponentData data, boolean isInputValid, boolean isReady) {
        // Arguments go up in the same order.
        super(data, isInputValid, isReady);
    }
}
