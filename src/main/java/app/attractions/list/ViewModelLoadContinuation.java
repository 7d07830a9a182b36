/*
 * Keeps the state of AttractionsListViewModel.load across a suspension: the model, a saved-model
 * slot, the resumed result and the step label.
 */
package app.attractions.list;

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel;

public final class ViewModelLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AttractionsListViewModel savedModel;
    public Object result;
    public int label;
    public final AttractionsListViewModel model;

    public ViewModelLoadContinuation(AttractionsListViewModel model, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit and calls load again with this object, which holds the recorded
        // step.
        this.label |= Integer.MIN_VALUE;
        return AttractionsListViewModel.load(this.model, this);
    }
}
