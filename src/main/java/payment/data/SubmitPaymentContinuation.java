/*
 * Holds the suspended state of PaymentRepositoryImpl.submitPayment so that the call can be resumed
 * later.
 */
package payment.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SubmitPaymentContinuation extends ContinuationImpl {
    public int label;
    public final PaymentRepositoryImpl owner;
    public Object result;

    public SubmitPaymentContinuation(PaymentRepositoryImpl paymentRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = paymentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption. The method is re-entered with
        // zero, null and false arguments, so it has to read its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitPayment(0, null, null, false, false, null, null, this);
    }
}
