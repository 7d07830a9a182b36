/*
 * Holds the paused state of SearchMapViewModel.loadSuflProducts between suspensions. On resumption
 * the result is saved and label is flagged, then control goes back into loadSuflProducts with this
 * object.
 */
package searchmap;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadSuflProductsContinuation extends ContinuationImpl {
    public int label;
    public final SearchMapViewModel model;
    public Object result;
    public SearchMapViewModel viewModel;

    public LoadSuflProductsContinuation(SearchMapViewModel searchMapViewModel, Continuation continuation) {
        super(continuation);
        this.model = searchMapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit must come before the call, because loadSuflProducts gets this same
        // object and its label.
        this.label |= Integer.MIN_VALUE;
        return SearchMapViewModel.loadSuflProducts(this.model, this);
    }
}
