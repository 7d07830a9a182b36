/*
 * Holds the suspended state of PaymentRepositoryImpl.addPassToWallet so that the call can be
 * resumed later.
 */
package payment.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class AddPassToWalletContinuation extends ContinuationImpl {
    public int label;
    public final PaymentRepositoryImpl owner;
    public Object result;

    public AddPassToWalletContinuation(PaymentRepositoryImpl paymentRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = paymentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption. The method is re-entered with
        // all-null arguments, so it has to read its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addPassToWallet(null, null, null, null, null, null, this);
    }
}
