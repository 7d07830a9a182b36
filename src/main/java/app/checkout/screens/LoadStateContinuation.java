/*
 * Holds the saved viewModel, result and resume point of a suspended loadState call; invokeSuspend
 * re-enters through the static loadState, passing the stored model and this object.
 */
package app.checkout.screens;

import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;

import continuation.SuspendContinuation;
import suspendimpl.ContinuationBase;

// Continuation state for the suspend function OrderSummaryViewModel.loadState.
public final class LoadStateContinuation extends ContinuationBase {
    public OrderSummaryViewModel viewModel;
    public Object result;
    public int label;
    public final OrderSummaryViewModel model;

    public LoadStateContinuation(OrderSummaryViewModel vm, SuspendContinuation cont) {
        super(cont);
        this.model = vm;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit changes only the top bit of label; the lower bits keep whatever
        // resume point was stored.
        this.label |= Integer.MIN_VALUE;
        return OrderSummaryViewModel.loadState(this.model, this);
    }
}
