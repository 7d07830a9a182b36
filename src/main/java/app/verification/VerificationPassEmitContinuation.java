package app.verification;

import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel;

import m60.e_2;

import o60.c_2;

/**
 * Continuation state for a suspended VerificationPassViewModel.processAction call.
 */
public final class VerificationPassEmitContinuation extends c_2 {
    public final VerificationPassViewModel model;
    public VerificationPassViewModel viewModel;
    public Object result;
    public int flags;

    public VerificationPassEmitContinuation(VerificationPassViewModel model, e_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Store the resumed value before re-entering so processAction can read it from this
        // continuation.
        this.result = value;
        // mark the continuation as resumed before re-entering the suspend call
        flags |= 0x80000000;
        return model.processAction(null, this);
    }
}
