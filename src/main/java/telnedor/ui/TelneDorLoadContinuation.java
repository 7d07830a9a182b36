/*
 * Holds the suspended state of TelneDorViewModel.loadProducts, namely its saved locals, the latest
 * result and labelState. On resume, invokeSuspend stores the result, sets the high bit of
 * labelState and calls loadProducts again with this continuation so that it carries on from its
 * saved step.
 */
package telnedor.ui;

import com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TelneDorLoadContinuation extends ContinuationImpl {
    public TelneDorViewModel savedViewModel;
    public Object savedState;
    public Object result;
    public int labelState;
    public final TelneDorViewModel viewModel;

    public TelneDorLoadContinuation(TelneDorViewModel telneDorViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = telneDorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.loadProducts(this);
    }
}
