/*
 * Resume frame for ValviLixViewModel.findPassCategory that stores the view model given at
 * construction. When invokeSuspend runs, it records the incoming value in result, marks label, and
 * calls findPassCategory again with this view model, null as the second argument, and itself as
 * the frame.
 */
package app.valvilix;

import continuations.Completion;

import suspending.SuspendStep;

import app.tickets2.CategoryFilter;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel;

public final class FindPassCategoryContinuation extends SuspendStep {

    public CategoryFilter flow;
    public Object result;
    public int label;

    public final ValviLixViewModel viewModel;

    public FindPassCategoryContinuation(final ValviLixViewModel model, final Completion completion) {
        super(completion);
        this.viewModel = model;
    }

    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The OR sets bit 31 and leaves the lower bits of label unchanged, so label becomes
        // negative. For example, 2 turns into 0x80000002.
        this.label |= 0x80000000;
        return ValviLixViewModel.findPassCategory(this.viewModel, null, this);
    }
}
