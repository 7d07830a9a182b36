/*
 * Resume point for PayViewModel.loadPaymentMethods: on resume it stores the delivered result, sets
 * the top bit of label while keeping its lower bits, and calls loadPaymentMethods again with
 * itself as the continuation.
 */
package pay;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayViewModelGContinuation extends ContinuationImpl {
    public PayViewModel viewModelRef;
    public String stringResult;
    public Object result;
    public int label;
    public final PayViewModel model;

    public PayViewModelGContinuation(PayViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return model.loadPaymentMethods(this);
    }
}
