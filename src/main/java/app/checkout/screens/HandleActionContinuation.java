/*
 * Holds the saved locals (viewModel, state, result) and resume point (label) of a suspended
 * handleAction call; invokeSuspend is the re-entry path, storing the incoming result and calling
 * handleAction again with a null action and this object.
 */
package app.checkout.screens;

import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;

import continuation.SuspendContinuation;
import suspendimpl.ContinuationBase;

// Continuation state for the suspend function OrderSummaryViewModel.handleAction.
public final class HandleActionContinuation extends ContinuationBase {
    public OrderSummaryViewModel viewModel;
    public OrderSummaryAction state;
    public Object result;
    public int label;
    public final OrderSummaryViewModel model;

    public HandleActionContinuation(OrderSummaryViewModel vm, SuspendContinuation cont) {
        super(cont);
        this.model = vm;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.model.handleAction(null, this);
    }
}
