/*
 * Continuation for LookupViewModel.validate. When resumed, it stores the result and calls validate
 * again with itself, so validate can pick up from its saved label.
 */
package app.lookup;

import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;

import java.util.ArrayList;

public final class ValidateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList B$0;
    public LookupViewModel L$0;
    public Object result;
    public int label;
    public final LookupViewModel viewModel;

    public ValidateContinuation(LookupViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets validate tell a resumption through this object apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.validate(null, this);
    }
}
