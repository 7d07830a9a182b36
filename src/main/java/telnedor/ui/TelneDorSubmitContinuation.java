/*
 * Resumes TelneDorViewModel.handleEvent the same way: invokeSuspend records the result, sets the
 * high bit of labelState and re-enters handleEvent with this continuation, passing null as the
 * event.
 */
package telnedor.ui;

import com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TelneDorSubmitContinuation extends ContinuationImpl {
    public TelneDorViewModel savedViewModel;
    public Object result;
    public int labelState;
    public final TelneDorViewModel viewModel;

    public TelneDorSubmitContinuation(TelneDorViewModel telneDorViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = telneDorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.handleEvent(null, this);
    }
}
