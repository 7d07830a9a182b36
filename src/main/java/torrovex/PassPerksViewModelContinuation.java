/*
 * Suspend-call frame for PassPerksViewModel.handleAction: it holds the view model, the resume
 * result and the state-machine label, and resuming it calls handleAction again with a null first
 * argument and this frame.
 */
package torrovex;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassPerksViewModelContinuation extends ContinuationImpl {
    public PassPerksViewModel viewModel;
    public final PassPerksViewModel model;
    public int label;
    public Object result;

    public PassPerksViewModelContinuation(PassPerksViewModel passPerksViewModel, Continuation continuation) {
        super(continuation);
        this.model = passPerksViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention the top bit flags a resumed frame, so it is reused
        // rather than replaced.
        this.label |= Integer.MIN_VALUE;
        return this.model.handleAction(null, this);
    }
}
