/*
 * Resumption record for PoiDetailsViewModel.estimateTravelTime, keeping progress in label and the
 * resumed value in result; on resumption it re-enters that method with itself, passing null as the
 * middle argument.
 */
package app.ui.event;

import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadVisitStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PoiDetailsViewModel viewModel;

    public LoadVisitStatusContinuation(PoiDetailsViewModel poiDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = poiDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the low bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return PoiDetailsViewModel.estimateTravelTime(this.viewModel, null, this);
    }
}
