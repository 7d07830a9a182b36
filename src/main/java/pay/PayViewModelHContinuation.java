/*
 * Resume point for PayViewModel.loadConfig: invokeSuspend saves the resumed result, ORs 0x80000000
 * into label so its lower bits survive, and re-enters loadConfig passing itself.
 */
package pay;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayViewModelHContinuation extends ContinuationImpl {
    public PayViewModel viewModelRef;
    public Object result;
    public int label;
    public final PayViewModel model;

    public PayViewModelHContinuation(PayViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return model.loadConfig(this);
    }
}
