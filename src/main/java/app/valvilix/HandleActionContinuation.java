/*
 * Resume frame for ValviLixViewModel.handleAction. On invokeSuspend it stores the passed value in
 * result, sets the top bit of label, and re-enters model.handleAction with a null first argument
 * and this frame. The final model is the receiver for that call and is separate from the mutable
 * viewModel field.
 */
package app.valvilix;

import continuations.Completion;

import suspending.SuspendStep;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel;

import java.util.Iterator;

public final class HandleActionContinuation extends SuspendStep {

    public ValviLixViewModel viewModel;
    public Iterator iterator;
    public String passId;
    public Object result;
    public int label;

    public final ValviLixViewModel model;

    public HandleActionContinuation(final ValviLixViewModel model, final Completion completion) {
        super(completion);
        this.model = model;
    }

    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label and only adds bit 31, for example 1 becomes
        // 0x80000001.
        this.label |= 0x80000000;
        return this.model.handleAction(null, this);
    }
}
