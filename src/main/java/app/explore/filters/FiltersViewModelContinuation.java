/*
 * Stores the suspended state of FiltersViewModel.applyFilters between resumptions: the view model,
 * a label and the last result. On resume it records the result and calls applyFilters again,
 * passing this continuation.
 */
package app.explore.filters;

import app.poi2.SelectedPoiFilters;
import com.zenvinix.mobile.cedarfair.view.explore.filters.FiltersViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FiltersViewModelContinuation extends ContinuationImpl {
    public FiltersViewModel L$0;
    public SelectedPoiFilters L$1;

    public int label;
    public Object result;
    public final FiltersViewModel this$0;

    public FiltersViewModelContinuation(FiltersViewModel filtersViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = filtersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the view model that it is resuming this continuation.
        this.label |= Integer.MIN_VALUE;
        // Whatever applyFilters returns, including a suspension marker, goes straight back to
        // whoever resumed this continuation.
        return this.this$0.applyFilters((SelectedPoiFilters) null, this);
    }
}
