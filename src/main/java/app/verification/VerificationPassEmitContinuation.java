/*
 * Holds the suspended state of the view model's processAction. When resumed it stores the result
 * and calls processAction again with itself, passing null as the first argument so the call
 * carries on from the saved fields.
 */
package app.verification;

import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerificationPassEmitContinuation extends ContinuationImpl {
    public final VerificationPassViewModel model;
    public VerificationPassViewModel viewModel;
    public Object result;
    public int flags;

    public VerificationPassEmitContinuation(VerificationPassViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // mark the continuation as resumed before re-entering the suspend call
        flags |= 0x80000000;
        return model.processAction(null, this);
    }
}
