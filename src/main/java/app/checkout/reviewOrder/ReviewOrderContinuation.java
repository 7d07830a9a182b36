/*
 * Suspend-call state for ReviewOrderViewModel.loadReviewOrder. label holds where to resume, result
 * holds the value delivered on resumption, and invokeSuspend re-enters loadReviewOrder with this
 * object.
 */
package app.checkout.reviewOrder;

import com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewOrderContinuation extends ContinuationImpl {
    public final ReviewOrderViewModel model;
    public int label;
    public Object result;
    public ReviewOrderViewModel viewModel;

    public ReviewOrderContinuation(ReviewOrderViewModel reviewOrderViewModel, Continuation continuation) {
        super(continuation);
        this.model = reviewOrderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this continuation as being resumed rather than freshly
        // created.
        this.label |= Integer.MIN_VALUE;
        return this.model.loadReviewOrder(this);
    }
}
