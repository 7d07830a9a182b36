/*
 * Holds the paused state of SearchMapViewModel.loadPois between suspensions. Each resumption
 * stores the incoming result, flags label, and passes this same object back into loadPois.
 */
package searchmap;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadPoisContinuation extends ContinuationImpl {
    public int label;
    public final SearchMapViewModel model;
    public Object result;
    public SearchMapViewModel viewModel;

    public LoadPoisContinuation(SearchMapViewModel searchMapViewModel, Continuation continuation) {
        super(continuation);
        this.model = searchMapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Both the result and the sign bit of label are set before the call, so they are in place
        // when loadPois receives this object.
        this.label |= Integer.MIN_VALUE;
        return SearchMapViewModel.loadPois(this.model, this);
    }
}
