/*
 * Wraps a Google Pay payment data result as component output; PromoCode reads response from it.
 */
package app.googlepay;

import app.component.ComponentOutput;
import app.paymentdata.PaymentDataResult;

public final class GooglePayResponseHolder implements ComponentOutput {
    public final PaymentDataResult response;

    public GooglePayResponseHolder(PaymentDataResult response) {
        this.response = response;
    }
}
