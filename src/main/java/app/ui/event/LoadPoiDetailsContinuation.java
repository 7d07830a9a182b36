/*
 * Resumption record for PoiDetailsViewModel.fetchPoiAndMedia: it keeps the suspended call's
 * progress in label and the resumed value in result, and on resumption it re-enters that method
 * with itself as the continuation.
 */
package app.ui.event;

import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPoiDetailsContinuation extends ContinuationImpl {
    public int label;
    public PoiDetailsViewModel model;
    public Object result;
    public final PoiDetailsViewModel viewModel;

    public LoadPoiDetailsContinuation(PoiDetailsViewModel poiDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = poiDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry while leaving the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return PoiDetailsViewModel.fetchPoiAndMedia(this.viewModel, this);
    }
}
