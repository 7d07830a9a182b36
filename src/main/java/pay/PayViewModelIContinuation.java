/*
 * Resume point for PayViewModel.runWithLoading: invokeSuspend saves the result, sets label's top
 * bit without touching the rest, and calls runWithLoading(false, this), so a resume always
 * re-enters with false as the first argument.
 */
package pay;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayViewModelIContinuation extends ContinuationImpl {
    public PayViewModel viewModelRef;
    public Object result;
    public int label;
    public final PayViewModel model;

    public PayViewModelIContinuation(PayViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return model.runWithLoading(false, this);
    }
}
