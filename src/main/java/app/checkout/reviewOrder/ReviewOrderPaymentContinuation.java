/*
 * Resume state for the suspend method loadPaymentData on the owning ReviewOrderViewModel; each
 * resumption calls that method again with this object so it continues from where it suspended.
 */
package app.checkout.reviewOrder;

import com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewOrderPaymentContinuation extends ContinuationImpl {
    public ReviewOrderViewModel viewModel;
    public Object result;
    public int stateFlags;
    public final ReviewOrderViewModel owner;

    public ReviewOrderPaymentContinuation(ReviewOrderViewModel reviewOrderViewModel, Continuation continuation) {
        super(continuation);
        this.owner = reviewOrderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved before re-entry because loadPaymentData gets only this object, so it reads the
        // resumed value from this field.
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.loadPaymentData(this);
    }
}
